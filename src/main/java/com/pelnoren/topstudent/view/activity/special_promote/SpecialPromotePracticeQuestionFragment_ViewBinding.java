/*
 * Looks up the questionView3 view in the source view and assigns it to the fragment's field,
 * failing if it is missing. unbind clears that field and the target.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;

public class SpecialPromotePracticeQuestionFragment_ViewBinding implements Unbinder {
  private SpecialPromotePracticeQuestionFragment target;

  public SpecialPromotePracticeQuestionFragment_ViewBinding(
      SpecialPromotePracticeQuestionFragment target, View source) {
    this.target = target;

    target.questionView3 = Utils.findRequiredViewAsType(source, R.id.questionView3, "field 'questionView3'", QuestionView3.class);
  }

  @Override
  public void unbind() {
    SpecialPromotePracticeQuestionFragment target = this.target;
    // Because target is set to null below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView3 = null;
  }
}
