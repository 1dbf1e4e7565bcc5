package com.pelnoren.topstudent.view.adapter.special_train;

import android.content.Context;
import android.graphics.Color;

import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.pelnoren.topstudent.view.adapter.train.AnswerCardAdapter;

import java.util.List;

/**
 * The answer card of a submitted training: green for a right answer (results 0), red otherwise.
 */
public class AnswerSummaryCardAdapter extends AnswerCardAdapter {

    public AnswerSummaryCardAdapter(Context context, int layoutId, List<QuestionBankBean> questions) {
        super(context, layoutId, questions);
    }

    public void setData(List<QuestionBankBean> questions) {
        setData(questions, null);
    }

    @Override
    protected int cellColor(QuestionBankBean question) {
        return question.results == 0 ? Color.parseColor("#10CD95") : Color.parseColor("#FF3B30");
    }
}
