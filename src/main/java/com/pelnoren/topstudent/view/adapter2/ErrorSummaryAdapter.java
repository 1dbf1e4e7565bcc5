/*
 * Builds a mixed list for an error summary screen: an optional summary card at index 0, then one
 * card per recommended video, then a trailing "more" button. setTopThreeQuestion installs or
 * refreshes the summary card, and setVideoList rebuilds everything after it. Both setters check
 * the type of the first item before rewriting mData, so they can be called in either order and the
 * summary card survives. The summary card's root layout is kept in a field so that a later video
 * update can hide or show it without rebinding.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.limit_time_train.LimitQuestionDetailBean;
import com.pelnoren.topstudent.bean.limit_time_train.SelectTopThreeQuestionBean;
import com.pelnoren.topstudent.other.MinClassCardBinder;
import com.pelnoren.topstudent.base.ParentConfigCache;

import java.util.ArrayList;
import java.util.List;

public class ErrorSummaryAdapter extends BaseMultiItemQuickAdapter<ErrorSummaryItem, BaseViewHolder> {
    /**
     * Root layout of the most recently bound summary card; it stays null until convert has bound
     * one, which is why setVideoList checks it before changing its visibility.
     */
    private LinearLayout header;

    /**
     * Registers one layout per ErrorSummaryItem type; every item placed in mData must report one
     * of these three types.
     */
    public ErrorSummaryAdapter(List<ErrorSummaryItem> data) {
        super(data);
        addItemType(ErrorSummaryItem.ITEM_KNOWLEDGE_POINTS, R.layout.adapter_item_answer_analysis_knowledge_point);
        addItemType(ErrorSummaryItem.ITEM_VIDEO_LIST_ITEM, R.layout.common_video_list_item);
        addItemType(ErrorSummaryItem.ITEM_MORE_BUTTON, R.layout.common_more_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorSummaryItem item) {
        // The more-button case and the summary card's buttons only register child click ids here,
        // so taps reach the owning screen through the adapter's item-child click listener rather
        // than being handled in this class.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case ErrorSummaryItem.ITEM_MORE_BUTTON:
                helper.addOnClickListener(R.id.tv_more_btn);
                break;
            case ErrorSummaryItem.ITEM_VIDEO_LIST_ITEM:
                // Passes true to the shared card binder, where QuestionPageAdapter passes false
                // for the same binder.
                MinClassCardBinder.bind(helper, item.getVideoClass(), true);
                break;
            case ErrorSummaryItem.ITEM_KNOWLEDGE_POINTS: {
                // Reassigned on every bind of the summary card, so the field always points at the
                // latest bound instance.
                header = helper.getView(R.id.ll_view_parent);
                SelectTopThreeQuestionBean topThreeBean = item.getTopThreeBean();
                // The item must carry a top-three bean, as set by setTopThreeQuestion, because its
                // fields are read without a null check; the lost marks go through formatOneDecimal
                // before insertion.
                AppUtils.setHtmlTextPlain(helper.getView(R.id.tv_time_summary), "本测试共<font color='#1eb5b4'> " + topThreeBean.totalSize + " </font>道题，答错<font color='#ff3b23'> " + topThreeBean.errorSize + " </font>题，共失分<font color='#ff3b23'> " + FormatUtils.formatOneDecimal(topThreeBean.errorMarks) + " </font>分", false);

                // Three parallel lists in which index i of each describes the same question. Wrong
                // answers are added before correct ones, so the three slots below show errors
                // first; for example, 2 errors and 3 correct answers give five entries, and the
                // slots show both errors and then the first correct one.
                List<String> knowledges = new ArrayList<>();
                List<Double> marks = new ArrayList<>();
                List<Integer> results = new ArrayList<>();

                // 1 = answered wrong, 0 = answered correctly
                List<LimitQuestionDetailBean> errorDetails = topThreeBean.errorDetails;
                // A null error list or a null correct list is treated as empty.
                if (errorDetails != null) {
                    for (LimitQuestionDetailBean errorDetail : errorDetails) {
                        knowledges.add(errorDetail.knowledges);
                        marks.add(errorDetail.marks);
                        results.add(1);
                    }
                }
                List<QuestionBankBean> correctBanks = topThreeBean.correctBanks;
                if (correctBanks != null) {
                    for (QuestionBankBean correctBank : correctBanks) {
                        knowledges.add(correctBank.knowledges);
                        marks.add(correctBank.marks);
                        results.add(0);
                    }
                }
                // All three rows are hidden first, so a rebind with fewer questions does not keep
                // rows left over from an earlier binding.
                helper.setGone(R.id.ll_tips_question_1, false);
                helper.setGone(R.id.ll_tips_question_2, false);
                helper.setGone(R.id.ll_tips_question_3, false);

                // Each slot appears only if the combined list reaches that index; the icon is
                // zhengque when the result flag is 0 and cuowu otherwise. Entries beyond the third
                // are not shown.
                if (knowledges.size() >= 1) {
                    TextView tvLabel = helper.getView(R.id.tv_desc_1);
                    helper.setText(R.id.tv_desc_1, knowledges.get(0));
                    helper.setText(R.id.tv_marks_1, FormatUtils.formatOneDecimal(marks.get(0)) + "分");
                    helper.setGone(R.id.ll_tips_question_1, true);
                    if (results.get(0) == 0) {
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhengque, 0, 0, 0);
                    } else {
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cuowu, 0, 0, 0);
                    }
                }
                if (knowledges.size() >= 2) {
                    TextView tvLabel = helper.getView(R.id.tv_desc_2);
                    helper.setText(R.id.tv_desc_2, knowledges.get(1));
                    helper.setText(R.id.tv_marks_2, FormatUtils.formatOneDecimal(marks.get(1)) + "分");
                    helper.setGone(R.id.ll_tips_question_2, true);
                    if (results.get(1) == 0) {
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhengque, 0, 0, 0);
                    } else {
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cuowu, 0, 0, 0);
                    }
                }
                if (knowledges.size() >= 3) {
                    TextView tvLabel = helper.getView(R.id.tv_desc_3);
                    helper.setText(R.id.tv_desc_3, knowledges.get(2));
                    helper.setText(R.id.tv_marks_3, FormatUtils.formatOneDecimal(marks.get(2)) + "分");
                    helper.setGone(R.id.ll_tips_question_3, true);
                    if (results.get(2) == 0) {
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhengque, 0, 0, 0);
                    } else {
                        tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cuowu, 0, 0, 0);
                    }
                }

                // Reads the current student's grade name from ParentConfigCache, so a current
                // student must be set whenever this card binds.
                AppUtils.setHtmlTextPlain(helper.getView(R.id.tv_tip), "该类题在<font color='#ffffff'>" + ParentConfigCache.getInstance().getCurrentStudent().gradeName + "期末考试中</font>通常占比<font color='#ffffff'>较高</font>，推荐你参考教学视频对其强化" + WordReplaceUtils.getPracticeLabel() + "！", false);
                // The percent value from the bean is inserted as it is, without formatting.
                AppUtils.setHtmlTextPlain(helper.getView(R.id.tv_video_tip), "提升后将有<font color='#feb800'>" + topThreeBean.percent + "</font>的" + WordReplaceUtils.getMentorLabel() + "被你甩在身后！", false);
                helper.addOnClickListener(R.id.btn_start_practice);

                // Each row registers its own id as a child click, so the handler can tell which of
                // the three rows was tapped.
                helper.addOnClickListener(R.id.ll_tips_question_1);
                helper.addOnClickListener(R.id.ll_tips_question_2);
                helper.addOnClickListener(R.id.ll_tips_question_3);
            }
            break;
        }
    }

    /**
     * Replaces the video cards and the more button, keeping a summary card at index 0. If the list
     * is empty or null, the header is hidden. When a summary card comes first, mData is then
     * trimmed to that card alone; when some other item comes first, the method returns without
     * changing the data. When mData is empty, it falls through and ends up holding only a more
     * button.
     */
    public void setVideoList(List<MinClassBean> videoList) {
        if (FormatUtils.isListEmpty(videoList)) {
            if (header != null) {
                header.setVisibility(View.GONE);
            }
            if (mData.size() > 0) {
                ErrorSummaryItem headerItem = mData.get(0);
                if (headerItem.getItemType() == ErrorSummaryItem.ITEM_KNOWLEDGE_POINTS) {
                    mData.clear();
                    mData.add(headerItem);
                    notifyDataSetChanged();
                }
                return;
            }
        } else {
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }
        }
        List<ErrorSummaryItem> videoItems = new ArrayList<>();
        // A null list is replaced by an empty one, so the loop runs zero times.
        for (MinClassBean video : videoList != null ? videoList : new ArrayList<MinClassBean>()) {
            ErrorSummaryItem item = new ErrorSummaryItem(ErrorSummaryItem.ITEM_VIDEO_LIST_ITEM);
            item.setVideoClass(video);
            videoItems.add(item);
        }

        // With an empty adapter, only videos and the more button are added; a later
        // setTopThreeQuestion inserts the summary card in front of them.
        if (mData.size() == 0) {
            mData.addAll(videoItems);
            ErrorSummaryItem moreBtn = new ErrorSummaryItem(ErrorSummaryItem.ITEM_MORE_BUTTON);
            mData.add(moreBtn);
        } else {
            ErrorSummaryItem firstItem = mData.get(0);
            // When a summary card comes first, it is kept and everything after it is replaced;
            // otherwise the whole list is replaced. In both cases exactly one more button ends the
            // list.
            if (firstItem.getItemType() == ErrorSummaryItem.ITEM_KNOWLEDGE_POINTS) {
                mData.clear();
                mData.add(firstItem);
                mData.addAll(videoItems);
                ErrorSummaryItem moreBtn = new ErrorSummaryItem(ErrorSummaryItem.ITEM_MORE_BUTTON);
                mData.add(moreBtn);
            } else {
                mData.clear();
                mData.addAll(videoItems);
                ErrorSummaryItem moreBtn = new ErrorSummaryItem(ErrorSummaryItem.ITEM_MORE_BUTTON);
                mData.add(moreBtn);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the summary data at index 0 in one of three ways: it adds a new card to an empty list,
     * updates the bean in place when the first item is already a summary card, or inserts a new
     * card ahead of the existing video cards. Repeated calls therefore never create a second
     * summary card.
     */
    public void setTopThreeQuestion(SelectTopThreeQuestionBean data) {
        ErrorSummaryItem topBean = new ErrorSummaryItem(ErrorSummaryItem.ITEM_KNOWLEDGE_POINTS);
        topBean.setTopThreeBean(data);

        if (mData.size() == 0) {
            mData.add(topBean);
        } else {
            ErrorSummaryItem firstData = mData.get(0);
            if (firstData.getItemType() == ErrorSummaryItem.ITEM_KNOWLEDGE_POINTS) {
                mData.get(0).setTopThreeBean(data);
            } else {
                mData.add(0, topBean);
            }
        }
        notifyDataSetChanged();
    }
}
