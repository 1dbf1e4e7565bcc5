/*
 * Connects AnswerQuestionRuleActivity's six Butter Knife view fields and two click handlers to its
 * layout, and releases them again. The constructor looks up each required view by id in source, so
 * a layout missing any of these ids fails at bind time rather than later. iv_cancel calls onCancel
 * and iv_start_answer calls onStartAnswer. unbind sets the fields to null, removes both listeners,
 * and can succeed only once per binding.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AnswerQuestionRuleActivity_ViewBinding implements Unbinder {
  private AnswerQuestionRuleActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this
   * button.
   */
  private View viewIvCancel;

  private View viewIvStartAnswer;

  public AnswerQuestionRuleActivity_ViewBinding(final AnswerQuestionRuleActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is not found in source.
    target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
    target.tv_difficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
    target.tv_time_consuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tv_time_consuming'", TextView.class);
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.rcyTip = Utils.findRequiredViewAsType(source, R.id.rcy_tip, "field 'rcyTip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    viewIvCancel = view;
    // Debouncing drops a quick second tap, so each button's handler runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    // A quick double tap on start therefore opens the challenge only once before this activity
    // finishes.
    view = Utils.findRequiredView(source, R.id.iv_start_answer, "method 'onStartAnswer'");
    viewIvStartAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionRuleActivity target = this.target;
    // Copying target to a local before clearing it lets the rest of unbind set the activity's
    // fields to null, while a repeat call still finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ability_name = null;
    target.tv_difficulty = null;
    target.tv_time_consuming = null;
    target.tv_exam_type = null;
    target.ivRule = null;
    target.rcyTip = null;

    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewIvStartAnswer.setOnClickListener(null);
    viewIvStartAnswer = null;
  }
}
