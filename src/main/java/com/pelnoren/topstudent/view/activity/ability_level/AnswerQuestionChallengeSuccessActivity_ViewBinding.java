/*
 * Attaches three fields of AnswerQuestionChallengeSuccessActivity to views found by id under the
 * given root: the power value text and the real_test and simulation_test containers. unbind clears
 * them again.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AnswerQuestionChallengeSuccessActivity_ViewBinding implements Unbinder {
  private AnswerQuestionChallengeSuccessActivity target;

  public AnswerQuestionChallengeSuccessActivity_ViewBinding(
      AnswerQuestionChallengeSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when any of the three ids is missing or has the wrong view
    // type, so the layout must contain all of them.
    target.tvPowerValue = Utils.findRequiredViewAsType(source, R.id.tvPowerValue, "field 'tvPowerValue'", CustomFontTextView.class);
    target.real_test = Utils.findRequiredViewAsType(source, R.id.real_test, "field 'real_test'", ViewGroup.class);
    target.simulation_test = Utils.findRequiredViewAsType(source, R.id.simulation_test, "field 'simulation_test'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionChallengeSuccessActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPowerValue = null;
    target.real_test = null;
    target.simulation_test = null;
  }
}
