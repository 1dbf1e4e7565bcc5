/*
 * Connects QualificationChallengeActivity to its layout. It fills the pager, the two tab labels
 * and the two selection marker views. It installs debounced click listeners that call
 * onClickChallengeRecord, onClickQualification, onClickBack and onClickFilter. The four clicked
 * views are held in fields so unbind can remove their listeners after clearing the target's view
 * fields; a second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class QualificationChallengeActivity_ViewBinding implements Unbinder {
  private QualificationChallengeActivity target;

  private View view2131299513;

  private View view2131299757;

  private View view2131297629;

  private View view2131297659;

  public QualificationChallengeActivity_ViewBinding(final QualificationChallengeActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The record label is both a bound field and a click source, so one lookup serves both, and
    // castView then checks that it is a CustomFontTextView.
    view = Utils.findRequiredView(source, R.id.tv_challenge_record, "field 'tvChallengeRecord' and method 'onClickChallengeRecord'");
    target.tvChallengeRecord = Utils.castView(view, R.id.tv_challenge_record, "field 'tvChallengeRecord'", CustomFontTextView.class);
    view2131299513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChallengeRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification' and method 'onClickQualification'");
    target.tvQualification = Utils.castView(view, R.id.tv_qualification, "field 'tvQualification'", CustomFontTextView.class);
    view2131299757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQualification();
      }
    });
    // The marker views are bound as plain View, so any view type in the layout fits.
    target.v_select_simulation = Utils.findRequiredView(source, R.id.v_select_simulation, "field 'v_select_simulation'");
    target.v_select_real_test = Utils.findRequiredView(source, R.id.v_select_real_test, "field 'v_select_real_test'");
    // rl_back and tv_select get no field on the target; only their listeners are bound, and the
    // views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClickFilter'");
    view2131297659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
  }

  @Override
  public void unbind() {
    QualificationChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail on the check above.
    this.target = null;

    target.viewPager = null;
    target.tvChallengeRecord = null;
    target.tvQualification = null;
    target.v_select_simulation = null;
    target.v_select_real_test = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through the captured target.
    view2131299513.setOnClickListener(null);
    view2131299513 = null;
    view2131299757.setOnClickListener(null);
    view2131299757 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
  }
}
