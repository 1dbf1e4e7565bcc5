/*
 * Attaches the questionView7 field of AnswerQuestionChallengeFragment to the view with that id
 * under the given root, and unbind clears the field again.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.R;

public class AnswerQuestionChallengeFragment_ViewBinding implements Unbinder {
  private AnswerQuestionChallengeFragment target;

  public AnswerQuestionChallengeFragment_ViewBinding(AnswerQuestionChallengeFragment target,
      View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails with an exception when the id is absent or the
    // view has another type.
    target.questionView7 = Utils.findRequiredViewAsType(source, R.id.questionView7, "field 'questionView7'", QuestionView7.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionChallengeFragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView7 = null;
  }
}
