package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.R;

/**
 * Binds the question view of AfterClassAnswerQuestionFragment's annotation.
 */
public class AfterClassAnswerQuestionFragment_ViewBinding implements Unbinder {
    private AfterClassAnswerQuestionFragment target;

    public AfterClassAnswerQuestionFragment_ViewBinding(AfterClassAnswerQuestionFragment target, View source) {
        this.target = target;

        target.questionView7 = Utils.findRequiredViewAsType(source, R.id.questionView7, "field 'questionView7'", QuestionView7.class);
    }

    @Override
    public void unbind() {
        AfterClassAnswerQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionView7 = null;
    }
}
