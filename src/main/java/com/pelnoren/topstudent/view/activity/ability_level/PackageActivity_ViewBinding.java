/*
 * Binds PackageActivity's tab strip and view pager fields from the given root and routes taps on
 * the back icon to onClickBack. Unbind clears both fields and the listener and may run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class PackageActivity_ViewBinding implements Unbinder {
  private PackageActivity target;

  /**
   * Kept so unbind can detach the back listener; the back icon has no matching field on the
   * activity.
   */
  private View backView;

  public PackageActivity_ViewBinding(final PackageActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    // The debouncing listener drops taps that follow too closely after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
