/*
 * Binds each answer-detail question to a reused row. The row shows difficulty stars, HTML question
 * text, the knowledge point name, a one-based position number, a past-exam tag icon, a
 * collected-state icon and a coloured source tag. The label given at construction is written into
 * the solve view of every row. Clicks on the analyze child are registered so the adapter's
 * child-click listener can react. convert does all binding per row and calls applyTagStyle to
 * colour the source tag from its text.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.AnswerDetailListBean;
import com.pelnoren.topstudent.view.custom.MyStarView;

import java.util.List;

public class AnswerDetailAdapter extends BaseQuickAdapter<AnswerDetailListBean.QuestionBanksDTO, BaseViewHolder> {
    /**
     * Fixed text for the solve view, the same for every row.
     */
    private final String label;

    public AnswerDetailAdapter(int layoutResId, List data, String label) {
        super(layoutResId, data);
        this.label = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailListBean.QuestionBanksDTO item) {
        MyStarView myStarView = helper.getView(R.id.act_question_item_stars);
        myStarView.setCount(item.difficultyStar);

        TextView textView = helper.getView(R.id.act_question_item_content);
        AppUtils.setHtmlTextWithFlag(textView, item.questionContent, mContext.getResources().getDimension(R.dimen.n15), false);

        CustomFontTextView textView1 = helper.getView(R.id.act_question_item_title);
        textView1.setText(item.knowledgeName);

        // Layout position is zero-based, so the first row shows "1".
        helper.setText(R.id.act_question_item_position, (helper.getLayoutPosition() + 1) + "");

        ImageView realTagView = helper.getView(R.id.realTagView);
        // The null check runs first, so the boxed realTag is never unboxed when absent. The tag
        // only appears for source 4, where realTag 2 and 1 select different icons.
        if (item.realTag != null && item.source == 4) {
            realTagView.setVisibility(View.VISIBLE);
            if (item.realTag == 2) {
                realTagView.setImageResource(R.drawable.icon_real_tag);
            } else if (item.realTag == 1) {
                realTagView.setImageResource(R.drawable.icon_real_collect);
            }
        } else {
            realTagView.setVisibility(View.GONE);
        }

        // The collection icon is made visible on each bind, and only its image changes with
        // isCollected.
        helper.getView(R.id.act_question_item_collection).setVisibility(View.VISIBLE);
        if (item.isCollected) {
            ((ImageView) helper.getView(R.id.act_question_item_collection)).setImageResource(R.drawable.icon_collection_yellow_wrong);
        } else {
            ((ImageView) helper.getView(R.id.act_question_item_collection)).setImageResource(R.drawable.icon_collection_gray_wrong);
        }

        MyTextView categoryTextView = helper.getView(R.id.tv_category);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the category tag instead
        // of showing an empty one.
        if (!TextUtils.isEmpty(item.sourceName)) {
            categoryTextView.setVisibility(View.VISIBLE);
            categoryTextView.setText(item.sourceName);
            applyTagStyle(item.sourceName, categoryTextView);
        } else {
            categoryTextView.setVisibility(View.GONE);
        }

        // Registers the analyze child so that taps on it reach the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.act_question_item_analyze);
        helper.setText(R.id.act_question_item_solve, this.label);
    }

    /**
     * Picks text and background colours by testing tagText for fixed substrings in order, and the
     * first match wins. For example, a tag containing both "专项" plus the practice label and "错题"
     * gets the first branch's colours. Two of the checks build their substring from
     * WordReplaceUtils.getPracticeLabel() on every call. Tags that match nothing fall back to the
     * same pair as "专项提升".
     */
    private void applyTagStyle(String tagText, MyTextView textView) {
        int textColor, bgColor;
        if (tagText.contains("专项" + WordReplaceUtils.getPracticeLabel())) {
            textColor = mContext.getResources().getColor(R.color.colorE87BFF);
            bgColor = mContext.getResources().getColor(R.color.color33E87BFF);
        } else if (tagText.contains("真题训练")) {
            textColor = mContext.getResources().getColor(R.color.colorFF624A);
            bgColor = mContext.getResources().getColor(R.color.color33FF624A);
        } else if (tagText.contains("限时" + WordReplaceUtils.getPracticeLabel())) {
            textColor = mContext.getResources().getColor(R.color.colorFA6484);
            bgColor = mContext.getResources().getColor(R.color.color33FA6484);
        } else if (tagText.contains("学校同步")) {
            textColor = mContext.getResources().getColor(R.color.colorFEB82F);
            bgColor = mContext.getResources().getColor(R.color.color33FEB82F);
        } else if (tagText.contains("培训预习")) {
            textColor = mContext.getResources().getColor(R.color.color8CCDC3);
            bgColor = mContext.getResources().getColor(R.color.color338CCDC3);
        } else if (tagText.contains("能力挑战")) {
            textColor = mContext.getResources().getColor(R.color.color56F3FF);
            bgColor = mContext.getResources().getColor(R.color.color3356F3FF);
        } else if (tagText.contains("专项提升")) {
            textColor = mContext.getResources().getColor(R.color.color79DCA3);
            bgColor = mContext.getResources().getColor(R.color.color3379DCA3);
        } else if (tagText.contains("错题")) {
            textColor = mContext.getResources().getColor(R.color.color82A4FF);
            bgColor = mContext.getResources().getColor(R.color.color3382A4FF);
        } else {
            textColor = mContext.getResources().getColor(R.color.color79DCA3);
            bgColor = mContext.getResources().getColor(R.color.color3379DCA3);
        }
        // Text and background colours are set together, so each call replaces both values left on
        // a reused row.
        textView.setTextColor(textColor);
        textView.setBackgroundColor(bgColor);
    }
}
