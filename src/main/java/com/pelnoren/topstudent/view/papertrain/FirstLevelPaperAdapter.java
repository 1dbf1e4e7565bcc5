/*
 * Binds one paper per row from PaperTrainFirstLevelBean: its name, score, difficulty stars, latest
 * score, tag icon, lock and answer markers. The score and stars are highlighted only when status
 * is 1, through two private span helpers that differ only in color.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstLevelBean;

import java.util.List;

/**
 * 显示试卷列表
 */
public class FirstLevelPaperAdapter extends BaseQuickAdapter<PaperTrainFirstLevelBean, BaseViewHolder> {
    public FirstLevelPaperAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaperTrainFirstLevelBean data) {

        holder.setText(R.id.tv_paper_name, data.paperName);

        String score = data.score + "分";
        // The span runs from 0 to the index of 分 and so covers only the number; a score of 95
        // gives 95分 with 95 colored.
        SpannableString spanScore = data.status == 1 ? getHighLightSpannable(score, 0, score.indexOf("分"))
                : getUnHighLightSpannable(score, 0, score.indexOf("分"));
        holder.setText(R.id.tv_paper_score, spanScore);

        String dif = data.difficultyStar + "星";
        int status = data.status;
        int lastIndex = dif.indexOf("星");
        SpannableString ss = status == 1 ? getHighLightSpannable(dif, 0, lastIndex)
                : getUnHighLightSpannable(dif, 0, lastIndex);
        holder.setText(R.id.tv_paper_level, ss);

        CustomFontTextView tvRecent = holder.itemView.findViewById(R.id.tv_last_score);
        String recent = "最近1次得分 " + data.recentScore + "分";
        // The view is hidden when recentScore is empty, but its text is still built. The span
        // starts after the first 分 and ends before the last, so recentScore 88 in 最近1次得分 88分
        // colors indices 6 to 9, which are the space and 88.
        tvRecent.setVisibility(TextUtils.isEmpty(data.recentScore) ? View.GONE : View.VISIBLE);
        tvRecent.setText(getHighLightSpannable(recent, recent.indexOf("分") + 1, recent.lastIndexOf("分")));

        // 钻石+新
        holder.setImageResource(R.id.iv_tag, data.tag == 1 ? R.mipmap.ic_diamond : R.mipmap.ic_new);

        // Tag 1 gets the diamond icon and any other value gets the new icon. The lock shows for
        // every lockStatus other than 1, and the answer marker shows only when status is 1.
        holder.setGone(R.id.iv_lock, data.lockStatus != 1);

        holder.setGone(R.id.tv_paper_answer, data.status == 1);
    }

    /**
     * Both helpers pass -1 as the last argument and differ only in color: color_FF8413 for
     * finished papers and color_9C9C9C otherwise.
     */
    private SpannableString getHighLightSpannable(String text, int start, int end) {
        return AppUtils.createTextSpan(text, start, end,
                mContext.getResources().getColor(R.color.color_FF8413), -1);
    }

    private SpannableString getUnHighLightSpannable(String text, int start, int end) {
        return AppUtils.createTextSpan(text, start, end,
                mContext.getResources().getColor(R.color.color_9C9C9C), -1);
    }
}
