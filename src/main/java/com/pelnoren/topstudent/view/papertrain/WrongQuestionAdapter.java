/*
 * Binds each collected wrong question of a paper analysis: difficulty stars, a 1-based index, HTML
 * question text, the knowledge point, a real-exam badge, the collect star, a colored source label
 * and a correctness marker. The paper name given to the constructor is written into every row.
 * Taps on root_layout are registered as child clicks, so the host handles them through the base
 * adapter's item-child-click listener. applySourceColor picks the label's colors from keywords in
 * the source name.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionCollectBean;
import com.pelnoren.topstudent.view.custom.MyStarView;

import java.util.List;

/**
 * 试卷解析-错题列表
 */
public class WrongQuestionAdapter extends BaseQuickAdapter<WrongQuestionCollectBean.PageInfo.CollectedQuestion, BaseViewHolder> {

    /**
     * Paper name from the constructor, set as the same title on every row.
     */
    private final String title;

    public WrongQuestionAdapter(int layoutResId, @Nullable List<WrongQuestionCollectBean.PageInfo.CollectedQuestion> data, String paperName) {
        super(layoutResId, data);
        this.title = paperName;
    }

    @Override
    protected void convert(BaseViewHolder holder, WrongQuestionCollectBean.PageInfo.CollectedQuestion data) {
        MyStarView starView = holder.getView(R.id.star_view);
        starView.setCount(data.difficultyStar);

        // Rows are numbered from 1 by layout position, so the first question shows 1.
        holder.setText(R.id.tv_index, "" + (holder.getLayoutPosition() + 1));
        // The question HTML is drawn at the middle_size_16 dimension.
        AppUtils.setHtmlTextWithFlag(holder.getView(R.id.tv_question), data.questionContent,
                mContext.getResources().getDimension(R.dimen.middle_size_16), false);

        ((CustomFontTextView) holder.getView(R.id.tv_desc)).setText(data.knowledgeName);

        ImageView iv_zhenti = holder.getView(R.id.iv_zhenti);
        // The badge shows only when realFlag is set and source is 4; realFlag 2 picks the chujian
        // icon and 1 the zhongkao icon.
        if (data.realFlag != null && data.source == 4) {
            iv_zhenti.setVisibility(View.VISIBLE);
            if (data.realFlag == 2) {
                iv_zhenti.setImageResource(R.mipmap.ic_question_chujian_gray);
            } else if (data.realFlag == 1) {
                iv_zhenti.setImageResource(R.mipmap.ic_question_zhongkao_gray);
            }
        } else {
            iv_zhenti.setVisibility(View.GONE);
        }

        ((ImageView) holder.getView(R.id.iv_star)).setVisibility(View.VISIBLE);
        ((ImageView) holder.getView(R.id.iv_star)).setImageResource(data.isCollect ? R.mipmap.ic_star_selected : R.mipmap.ic_star_normal);


        // The source label appears only for a non-empty sourceName and is then tinted by
        // applySourceColor; otherwise it is removed from layout.
        MyTextView tv_type = holder.getView(R.id.tv_type);
        if (!TextUtils.isEmpty(data.sourceName)) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(data.sourceName);
            applySourceColor(data.sourceName, tv_type);
        } else {
            tv_type.setVisibility(View.GONE);
        }

        // The marker is shown only when trueOrFalseCorrect is set. Both branches set visibility,
        // so a reused view never keeps the previous row's state.
        if (data.trueOrFalseCorrect) {
            holder.getView(R.id.rectangle).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.rectangle).setVisibility(View.GONE);
        }

        // Registers root_layout for the base adapter's child-click dispatch instead of setting a
        // listener on it directly.
        holder.addOnClickListener(R.id.root_layout);
        holder.setText(R.id.tv_collect_true_title, title);
    }

    /**
     * Keywords are checked in a fixed order and the first match wins, so a name containing two
     * keywords gets the earlier color. Two of the keywords are built from
     * WordReplaceUtils.getPracticeLabel at call time. A name matching nothing falls back to
     * green_F on stroke_category_light_green, the same pair as 专项提升. strokeRes holds a resolved
     * color used as the text color, and bgColor is the background fill.
     */
    private void applySourceColor(String data, MyTextView tv_type) {
        int strokeRes;
        int bgColor;
        if (data.contains("专项" + WordReplaceUtils.getPracticeLabel())) {
            strokeRes = mContext.getResources().getColor(R.color.blue_A);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_blue);
        } else if (data.contains("真题训练")) {
            strokeRes = mContext.getResources().getColor(R.color.orange_A);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_orange);
        } else if (data.contains("限时" + WordReplaceUtils.getPracticeLabel())) {
            strokeRes = mContext.getResources().getColor(R.color.green_D);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_green);
        } else if (data.contains("学校同步")) {
            strokeRes = mContext.getResources().getColor(R.color.red_C);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_red);
        } else if (data.contains("培训预习")) {
            strokeRes = mContext.getResources().getColor(R.color.purple_C);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_purple);
        } else if (data.contains("能力挑战")) {
            strokeRes = mContext.getResources().getColor(R.color.pink_C);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_pink);
        } else if (data.contains("专项提升")) {
            strokeRes = mContext.getResources().getColor(R.color.green_F);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_light_green);
        } else if (data.contains("错题")) {
            strokeRes = mContext.getResources().getColor(R.color.blue_E);
            bgColor = mContext.getResources().getColor(R.color.color_EBF2FF);
        } else {
            strokeRes = mContext.getResources().getColor(R.color.green_F);
            bgColor = mContext.getResources().getColor(R.color.stroke_category_light_green);
        }
        tv_type.setTextColor(strokeRes);
        tv_type.setBackgroundColor(bgColor);
    }
}
