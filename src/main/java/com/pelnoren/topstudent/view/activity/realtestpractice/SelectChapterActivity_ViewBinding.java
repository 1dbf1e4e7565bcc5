/*
 * Looks up the tab layout, pager, navigation bar and title view by id and assigns them to the
 * activity. It then sets debounced click listeners so that the title calls onChangeGrade and the
 * back view calls onBackClicked. The title is both a field and a click target, so it is found once
 * and then cast to TextView. unbind nulls all four fields, detaches both listeners, and throws if
 * the binding was already cleared.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class SelectChapterActivity_ViewBinding implements Unbinder {
  private SelectChapterActivity activity;

  private View gradeNameView;

  private View backView;

  public SelectChapterActivity_ViewBinding(final SelectChapterActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    activity.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", FrameLayout.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'gradeName' and method 'onChangeGrade'");
    activity.gradeName = Utils.castView(view, R.id.tv_title, "field 'gradeName'", TextView.class);
    gradeNameView = view;
    // The debouncing listener blocks a second click that follows right after the first, so a quick
    // double tap on the title does not run onChangeGrade twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onChangeGrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectChapterActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.navigationBar = null;
    target.gradeName = null;

    gradeNameView.setOnClickListener(null);
    gradeNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
