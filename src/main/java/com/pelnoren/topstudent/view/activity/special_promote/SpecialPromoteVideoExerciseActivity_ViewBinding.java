/*
 * Connects the activity's annotated fields and its click handler to views in the given layout, and
 * later disconnects them. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on target. The three tab layouts and the back button get click
 * listeners that forward to onClickView, and their views are kept here so unbind can remove those
 * listeners. unbind clears every field the constructor set and may run only once.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.NoScrollViewPager;

public class SpecialPromoteVideoExerciseActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target means the bindings are already cleared.
   */
  private SpecialPromoteVideoExerciseActivity target;

  /**
   * These view references are held only so unbind can detach the click listener from each
   * clickable view.
   */
  private View viewBeforeClass;

  private View viewInClass;

  private View viewAfterClass;

  private View viewBack;

  public SpecialPromoteVideoExerciseActivity_ViewBinding(final SpecialPromoteVideoExerciseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from source, so a
    // layout without one of these views cannot bind.
    target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tvBeforeClass = Utils.findRequiredViewAsType(source, R.id.tv_before_class, "field 'tvBeforeClass'", TextView.class);
    target.tvInClass = Utils.findRequiredViewAsType(source, R.id.tv_in_class, "field 'tvInClass'", TextView.class);
    target.tvAfterClass = Utils.findRequiredViewAsType(source, R.id.tv_after_class, "field 'tvAfterClass'", TextView.class);
    // Tab layouts are both fields and click sources, so each is found as a plain view, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.flBefforClass, "field 'flBefforClass' and method 'onClickView'");
    target.flBefforClass = Utils.castView(view, R.id.flBefforClass, "field 'flBefforClass'", MyLinearLayout.class);
    viewBeforeClass = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, which adds to the activity's own animation guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flInClass, "field 'flInClass' and method 'onClickView'");
    target.flInClass = Utils.castView(view, R.id.flInClass, "field 'flInClass'", MyLinearLayout.class);
    viewInClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAfterClass, "field 'flAfterClass' and method 'onClickView'");
    target.flAfterClass = Utils.castView(view, R.id.flAfterClass, "field 'flAfterClass'", MyLinearLayout.class);
    viewAfterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button binds no field, only the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialPromoteVideoExerciseActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_page_bg = null;
    target.smartRefreshLayout = null;
    target.viewPager = null;
    target.tvBeforeClass = null;
    target.tvInClass = null;
    target.tvAfterClass = null;
    target.flBefforClass = null;
    target.flInClass = null;
    target.flAfterClass = null;
    target.tv_title = null;

    // Listeners are removed after the fields are set to null; the view references kept here still
    // allow that.
    viewBeforeClass.setOnClickListener(null);
    viewBeforeClass = null;
    viewInClass.setOnClickListener(null);
    viewInClass = null;
    viewAfterClass.setOnClickListener(null);
    viewAfterClass = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
