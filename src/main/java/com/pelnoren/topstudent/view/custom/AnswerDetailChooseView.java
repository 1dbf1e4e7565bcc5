/*
 * Answer-analysis panel that hosts three question views and, in setData, shows at most one of them
 * based on the question's answer type, passing the question on to that view. The other views stay
 * hidden after each call.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.pelnoren.topstudent.R;

/**
 * 试题解析(选择题、判断题、填空题)布局
 */
public class AnswerDetailChooseView extends ConstraintLayout {
    @BindView(R.id.m_chooseQuestionView)
    ChooseQuestionView mChooseQuestionView;
    @BindView(R.id.m_trueOrFalseQuestionView)
    TrueOrFalseQuestionView mTrueOrFalseQuestionView;
    @BindView(R.id.m_gapFillingView)
    GapFillingView mGapFillingView;

    /**
     * Last bean given to setData, stored even when it is null.
     */
    private QuestionBankBean questionBank;

    public AnswerDetailChooseView(Context context) {
        super(context);
        init(context);
    }

    /**
     * @param bean 试题信息bean
     */
    public void setData(QuestionBankBean bean) {
        this.questionBank = bean;
        // A null bean leaves every child's visibility as set by the previous call or by the
        // layout.
        if (this.questionBank != null) {
            // Hiding all three first makes each call reset the panel, so switching from a
            // single-choice to a true-or-false question does not leave both visible.
            mChooseQuestionView.setVisibility(GONE);
            mTrueOrFalseQuestionView.setVisibility(GONE);
            mGapFillingView.setVisibility(GONE);
            // Only 0 and 1 are handled; any other value, e.g. 2, leaves all three views GONE and
            // sets no data on any of them.
            int ansType = this.questionBank.ansType;
            if (ansType == 0) { // 单选
                mChooseQuestionView.setVisibility(VISIBLE);
                mChooseQuestionView.setData(this.questionBank, false);
            } else if (ansType == 1) { // 判断
                mTrueOrFalseQuestionView.setVisibility(VISIBLE);
                mTrueOrFalseQuestionView.setData(this.questionBank, false);
            }
        }
    }

    public void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_answer_detail_choose_normal_item, this, true);
        ButterKnife.bind(view);
    }

    public AnswerDetailChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerDetailChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
