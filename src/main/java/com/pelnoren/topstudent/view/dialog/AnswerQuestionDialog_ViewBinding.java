/*
 * Fills AnswerQuestionDialog.questionView3 from the inflated view and clears it on unbind. A
 * missing or differently typed question_view throws during construction, and a second unbind
 * throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;

public class AnswerQuestionDialog_ViewBinding implements Unbinder {
    private AnswerQuestionDialog target;

    public AnswerQuestionDialog_ViewBinding(AnswerQuestionDialog target, View source) {
        this.target = target;

        target.questionView3 = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView3'", QuestionView3.class);
    }

    @Override
    public void unbind() {
        AnswerQuestionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the null check.
        this.target = null;

        target.questionView3 = null;
    }
}
