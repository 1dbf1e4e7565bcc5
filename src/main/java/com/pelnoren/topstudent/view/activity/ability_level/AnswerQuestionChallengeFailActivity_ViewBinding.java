/*
 * Binds the one required view, tv_powerValue, to the activity's tvPowerValue field through
 * ButterKnife and throws if the layout lacks it; unbind clears that field and throws if called
 * twice.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AnswerQuestionChallengeFailActivity_ViewBinding implements Unbinder {
  private AnswerQuestionChallengeFailActivity target;

  public AnswerQuestionChallengeFailActivity_ViewBinding(AnswerQuestionChallengeFailActivity target,
      View source) {
    this.target = target;

    target.tvPowerValue = Utils.findRequiredViewAsType(source, R.id.tv_powerValue, "field 'tvPowerValue'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionChallengeFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPowerValue = null;
  }
}
