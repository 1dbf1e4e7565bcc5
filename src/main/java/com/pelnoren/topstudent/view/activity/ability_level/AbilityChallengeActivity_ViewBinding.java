/*
 * Binds AbilityChallengeActivity's views and click handlers to the given root and undoes that in
 * unbind. tvSimulation and tvExam serve as both a field and a click target, so each is found once,
 * cast to CustomFontTextView, stored on the activity and given a listener. All four clickable
 * views are kept here so unbind can detach their listeners after nulling the activity's fields. A
 * second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AbilityChallengeActivity_ViewBinding implements Unbinder {
  private AbilityChallengeActivity target;

  private View simulationView;

  private View examView;

  private View ruleView;

  private View backView;

  public AbilityChallengeActivity_ViewBinding(final AbilityChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The description names both uses, so a missing id reports the field and the method together.
    // castView then checks the type separately and throws if the view is not a CustomFontTextView.
    view = Utils.findRequiredView(source, R.id.tvSimulation, "field 'tvSimulation' and method 'onClickSimulation'");
    target.tvSimulation = Utils.castView(view, R.id.tvSimulation, "field 'tvSimulation'", CustomFontTextView.class);
    simulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSimulation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExam, "field 'tvExam' and method 'onClickExam'");
    target.tvExam = Utils.castView(view, R.id.tvExam, "field 'tvExam'", CustomFontTextView.class);
    examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExam();
      }
    });
    // The underline views are bound as plain View with no cast, since the activity only toggles
    // their visibility.
    target.v_select_simulation = Utils.findRequiredView(source, R.id.v_select_simulation, "field 'v_select_simulation'");
    target.v_select_real_test = Utils.findRequiredView(source, R.id.v_select_real_test, "field 'v_select_real_test'");
    target.fl_root_view = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'fl_root_view'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClickRule'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling the field makes any later unbind call throw instead of
    // clearing twice.
    AbilityChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvSimulation = null;
    target.tvExam = null;
    target.v_select_simulation = null;
    target.v_select_real_test = null;
    target.fl_root_view = null;
    target.mTitle = null;

    // Removing each listener releases the anonymous listener that captures the activity.
    simulationView.setOnClickListener(null);
    simulationView = null;
    examView.setOnClickListener(null);
    examView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
