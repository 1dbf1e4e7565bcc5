/*
 * Connects SpecialPromotePracticeActivity's annotated fields to views under a given root: back
 * button, title, right-hand text, tabs, progress container, progress bar and view pager. Taps on
 * the back button and the right-hand text both go to OnViewClicked, which receives the tapped
 * view. unbind clears every field, detaches both listeners, and throws on a second call.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;

public class SpecialPromotePracticeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value there marks the bindings as already released.
   */
  private SpecialPromotePracticeActivity target;

  private View ivBackView;

  private View tvRightView;

  public SpecialPromotePracticeActivity_ViewBinding(final SpecialPromotePracticeActivity target,
      View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click source, so it is found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener collapses rapid repeated taps into a single OnViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    // Lookups without a listener fetch and cast the view in one call, and throw when it is
    // missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ll_practice_progress = Utils.findRequiredViewAsType(source, R.id.ll_practice_progress, "field 'll_practice_progress'", LinearLayout.class);
    target.pb_happy_practice_progress = Utils.findRequiredViewAsType(source, R.id.pb_happy_practice_progress, "field 'pb_happy_practice_progress'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpecialPromotePracticeActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tabLayout = null;
    target.ll_practice_progress = null;
    target.pb_happy_practice_progress = null;
    target.viewPager = null;

    // Clearing the listeners drops the references from the views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
