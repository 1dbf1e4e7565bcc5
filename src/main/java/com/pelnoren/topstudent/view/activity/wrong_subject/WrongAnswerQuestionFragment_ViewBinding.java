/*
 * Connects WrongAnswerQuestionFragment to its layout. The constructor finds the required
 * QuestionView3 under R.id.questionView in source and stores it in the fragment, and unbind clears
 * that field once, throwing IllegalStateException on a second call.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;

public class WrongAnswerQuestionFragment_ViewBinding implements Unbinder {
  private WrongAnswerQuestionFragment target;

  public WrongAnswerQuestionFragment_ViewBinding(WrongAnswerQuestionFragment target, View source) {
    this.target = target;

    target.questionView3 = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView3'", QuestionView3.class);
  }

  @Override
  public void unbind() {
    WrongAnswerQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView3 = null;
  }
}
