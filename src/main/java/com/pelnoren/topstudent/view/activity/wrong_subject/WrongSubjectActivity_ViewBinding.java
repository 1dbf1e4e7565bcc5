/*
 * Connects WrongSubjectActivity's view fields and click handler to its layout. The constructor
 * looks up the title, right text, tab layout and ViewPager in source, checking each view's type.
 * It routes clicks on tv_right and iv_back to target.onViewClicked through debouncing listeners.
 * unbind clears the target's view fields and detaches both listeners.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class WrongSubjectActivity_ViewBinding implements Unbinder {
  private WrongSubjectActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners later.
   */
  private View tvRightView;
  private View backView;

  @UiThread
  public WrongSubjectActivity_ViewBinding(WrongSubjectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_right is looked up once and used both as the field and as a click source, so the same
    // view is stored in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.m_my_tab_layout, "field 'mMyTabLayout'", SlidingTabLayout.class);
    target.vp_wrong_subject_list = Utils.findRequiredViewAsType(source, R.id.vp_wrong_subject_list, "field 'vp_wrong_subject_list'", ViewPager.class);
    // iv_back has no field on the target; it is bound only so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongSubjectActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_right = null;
    target.mMyTabLayout = null;
    target.vp_wrong_subject_list = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
