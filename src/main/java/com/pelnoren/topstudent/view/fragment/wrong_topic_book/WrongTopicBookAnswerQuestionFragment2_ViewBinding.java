/*
 * Binds the single QuestionView4_1 with id question_view_4 into questionView4 and clears it again
 * in unbind.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView4_1;
import com.pelnoren.topstudent.R;

public class WrongTopicBookAnswerQuestionFragment2_ViewBinding implements Unbinder {
  private WrongTopicBookAnswerQuestionFragment2 target;

  public WrongTopicBookAnswerQuestionFragment2_ViewBinding(
      WrongTopicBookAnswerQuestionFragment2 target, View source) {
    this.target = target;

    // Throws if the layout lacks question_view_4 or if that view is not a QuestionView4_1.
    target.questionView4 = Utils.findRequiredViewAsType(source, R.id.question_view_4, "field 'questionView4'", QuestionView4_1.class);
  }

  @Override
  public void unbind() {
    WrongTopicBookAnswerQuestionFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners were attached, so unbind only clears target and the one field; a repeated call
    // throws at the check above.
    this.target = null;

    target.questionView4 = null;
  }
}
