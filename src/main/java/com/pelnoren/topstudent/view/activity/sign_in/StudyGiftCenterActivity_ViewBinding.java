/*
 * Binds StudyGiftCenterActivity to its views. The record button, tab layout and pager fields are
 * filled by id and type, and the record, help and close buttons forward their clicks to
 * onClickView through debouncing listeners. unbind undoes this and may run only once.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class StudyGiftCenterActivity_ViewBinding implements Unbinder {
  private StudyGiftCenterActivity target;

  private View tvRightBtnView;

  private View tvHelpView;

  private View ivCloseView;

  public StudyGiftCenterActivity_ViewBinding(final StudyGiftCenterActivity target, View source) {
    this.target = target;

    View view;
    // tv_right_btn is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClickView'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClickView'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyGiftCenterActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightBtn = null;
    target.mTabLayout = null;
    target.viewPager = null;

    // The listeners are removed so the views no longer hold the activity.
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
