/*
 * Binds each paper category row from LearningHomeBean.PaperTypeListBean. Each row shows the title,
 * the introduction, a participant count with its number highlighted in color_FF8413, a red dot for
 * unsubmitted papers and a remotely loaded icon.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;

import java.util.List;

/**
 * 分类列表适配器
 */
public class PaperTypeAdapter extends BaseQuickAdapter<LearningHomeBean.PaperTypeListBean, BaseViewHolder> {
    public PaperTypeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LearningHomeBean.PaperTypeListBean data) {
        holder.setText(R.id.tv_title, data.paperTypeName);
        holder.setText(R.id.tv_subtitle, data.paperTypeIntroduce);
        // The preformatted participantsStr is used when it is non-empty. If it contains 万, the
        // span ends before 万 so the unit stays plain: 1.2万 gives 已有1.2万人次参与, with indices 2 to 5
        // (1.2) colored. Otherwise the span ends before 人.
        if (!TextUtils.isEmpty(data.participantsStr)) {
            String participants = "已有" + data.participantsStr + "人次参与";
            SpannableString spanText = null;
            if (participants.contains("万")) {
                spanText = AppUtils.createTextSpan(participants, participants.indexOf("有") + 1, participants.indexOf("万"), mContext.getResources().getColor(R.color.color_FF8413), -1);
            } else {
                spanText = AppUtils.createTextSpan(participants, participants.indexOf("有") + 1, participants.indexOf("人"), mContext.getResources().getColor(R.color.color_FF8413), -1);
            }
            holder.setText(R.id.tv_participants, spanText);
        } else {
            // The fallback uses the raw participants value and colors everything between 有 and 人,
            // for example 356 in 已有356人次参与.
            String participants = "已有" + data.participants + "人次参与";
            SpannableString spanText = AppUtils.createTextSpan(participants, participants.indexOf("有") + 1, participants.indexOf("人"), mContext.getResources().getColor(R.color.color_FF8413), -1);
            holder.setText(R.id.tv_participants, spanText);
        }
        ImageView ivRedDot = holder.itemView.findViewById(R.id.iv_red_point);
        // INVISIBLE is used instead of GONE, so the row keeps the same layout whether or not the
        // dot shows.
        ivRedDot.setVisibility(data.hasUnCommitPaper ? View.VISIBLE : View.INVISIBLE);
        ImageView ivIcon = holder.itemView.findViewById(R.id.iv_icon);
        // bg_paper_type is the placeholder shown until the icon loads.
        GlideUtil.loadPlaceholderFitCenter(data.icon, R.drawable.bg_paper_type, ivIcon);
    }
}
