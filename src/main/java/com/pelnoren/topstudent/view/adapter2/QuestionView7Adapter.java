/*
 * Hosts a QuestionView7 in one recycler row, configured with the same layouts and colours as the
 * type-6 adapter but bound through bindAnswerCard at index 0. setAnswerCard replaces the data with
 * one ITEM_ANSWER_DETAIL row. If the view already exists, it rebinds question 0 and sets the
 * displayed index to currentPosition. Otherwise the first convert configures, initialises and
 * binds the view once, guarded by bound. There is no navigation or video list here, and the
 * listener is only stored.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.R;

import java.util.List;

public class QuestionView7Adapter extends BaseMultiItemQuickAdapter<AnswerDetailItem, BaseViewHolder> {

    private Context context;
    private List<MinClassBean> minClassList = null;
    private QuestionView7 questionView;
    private AnswerCardBean answerCard;
    private int currentPosition = 0;
    /**
     * Stops reconfiguration when notifyDataSetChanged converts the row again.
     */
    private boolean bound;
    private int layoutId = R.layout.view_question_parent2;//默认正常的题目
    private OnQuestionClickListener listener;


    public QuestionView7Adapter(Context context, List data, OnQuestionClickListener listener, int layoutId) {
        super(data);
        this.context = context;
        this.listener = listener;
        // Only ITEM_ANSWER_DETAIL is given a layout.
        addItemType(AnswerDetailItem.ITEM_ANSWER_DETAIL, R.layout.item_question7);

        if (layoutId != 0) {
            this.layoutId = layoutId;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailItem item) {
        switch (helper.getItemViewType()) {
            case AnswerDetailItem.ITEM_ANSWER_DETAIL://题目
                if (!bound) {
                    View vs = helper.getView(R.id.fs);
                    questionView = vs.findViewById(R.id.question_view_7);
                    questionView.setLayoutId(layoutId);
                    questionView.setLayoutId2(R.layout.question_view6_content2);
                    questionView.setLayoutId3(R.layout.question_view6_content3);
                    questionView.setContainerBg(AppUtils.getColorRes(R.color.white));
                    questionView.setLockContainerBg(AppUtils.getColorRes(R.color.question_bg_code));
                    questionView.setLockContainerBg2(AppUtils.getColorRes(R.color.gray));
                    questionView.setCorrectColorBg(R.drawable.color_firm2);
                    questionView.setErrorColorBg(R.drawable.color_firm);
                    questionView.setButtonBg(R.drawable.btn_big_blue);
                    questionView.setButtonColor(AppUtils.getColorRes(R.color.white));
                    questionView.setShowRecordTime(true);
                    questionView.initViews();
                    View llPlayList = questionView.findViewById(R.id.ll_playList);
                    llPlayList.setVisibility(View.GONE);
                    // Reads the stored answerCard, so setAnswerCard must come before the first
                    // convert. The displayed index is applied separately from the content.
                    bindQuestionView(answerCard);
                    questionView.setQuetionIndex(currentPosition);
                    bound = true;
                }

                break;
            default:
                break;
        }
    }


    public void bindQuestionView(AnswerCardBean answerCard) {

        // Always binds at position 0. The context must be a BaseMvpActivity for the cast to
        // succeed.
        questionView.bindAnswerCard((BaseMvpActivity) this.context, answerCard, 0, null, true, true, true, -1, 0);
    }

    /**
     * Content always comes from questionBanks.get(0), so the list needs at least one entry.
     * currentPosition is stored before the view update, so a later first convert shows it as index
     * too.
     */
    public void setAnswerCard(AnswerCardBean answerCard, int currentPosition) {
        this.answerCard = answerCard;
        // Leaves exactly one row in the adapter.
        mData.clear();
        AnswerDetailItem answerDetailItem = new AnswerDetailItem(AnswerDetailItem.ITEM_ANSWER_DETAIL);
        answerDetailItem.setQuestionBank(answerCard.questionBanks.get(0));
        this.currentPosition = currentPosition;
        if (questionView != null) {
            questionView.bindQuestion(answerCard.questionBanks.get(0), answerCard.answerDtoMap, 0, true, true, true);
            questionView.setQuetionIndex(currentPosition);
        }

        mData.add(answerDetailItem);

        notifyDataSetChanged();
    }


    public interface OnQuestionClickListener {
    }
}
