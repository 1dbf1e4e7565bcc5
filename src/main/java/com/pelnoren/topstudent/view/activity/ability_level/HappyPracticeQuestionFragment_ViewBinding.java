/*
 * Binds the fragment's QuestionView3 by id into questionView3, and unbind clears it again; a
 * second unbind throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.question.QuestionView3;

public class HappyPracticeQuestionFragment_ViewBinding implements Unbinder {
    private HappyPracticeQuestionFragment target;

    public HappyPracticeQuestionFragment_ViewBinding(HappyPracticeQuestionFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no questionViewNew or that view is not a
        // QuestionView3.
        target.questionView3 = Utils.findRequiredViewAsType(source, R.id.questionViewNew, "field 'questionView3'", QuestionView3.class);
    }

    @Override
    public void unbind() {
        HappyPracticeQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.questionView3 = null;
    }
}
