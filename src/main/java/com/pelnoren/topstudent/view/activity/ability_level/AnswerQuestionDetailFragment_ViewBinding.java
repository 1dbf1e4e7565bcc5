/*
 * Binds the fragment's required QuestionView2 by id, which throws if the id is missing from the
 * layout. unbind clears it, and a second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView2;
import com.pelnoren.topstudent.R;

public class AnswerQuestionDetailFragment_ViewBinding implements Unbinder {
  private AnswerQuestionDetailFragment target;

  public AnswerQuestionDetailFragment_ViewBinding(AnswerQuestionDetailFragment target,
      View source) {
    this.target = target;

    target.questionView2 = Utils.findRequiredViewAsType(source, R.id.questionView2, "field 'questionView2'", QuestionView2.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView2 = null;
  }
}
