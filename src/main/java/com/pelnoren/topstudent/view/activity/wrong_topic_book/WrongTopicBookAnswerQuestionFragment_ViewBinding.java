/*
 * Binds the QuestionView3 with id question_view3 into a WrongTopicBookAnswerQuestionFragment and
 * clears it again on unbind; a second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;

public class WrongTopicBookAnswerQuestionFragment_ViewBinding implements Unbinder {
  private WrongTopicBookAnswerQuestionFragment target;

  public WrongTopicBookAnswerQuestionFragment_ViewBinding(
      WrongTopicBookAnswerQuestionFragment target, View source) {
    this.target = target;

    // This is the only bound view, and it throws at bind time if the layout lacks it or it is not
    // a QuestionView3.
    target.questionView3 = Utils.findRequiredViewAsType(source, R.id.question_view3, "field 'questionView3'", QuestionView3.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the field so that repeating unbind fails fast instead of
    // silently doing nothing.
    WrongTopicBookAnswerQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView3 = null;
  }
}
