/*
 * Binds a WrongSubjectRecordActivity to its layout. The constructor finds the title, right-hand
 * text, tab layout and pager in the root view and stores them in the activity's fields. It also
 * attaches debounced click listeners to the right-hand text and the back icon, and both forward to
 * onViewClicked. unbind reverses all of this, and it can run only once.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class WrongSubjectRecordActivity_ViewBinding implements Unbinder {
  private WrongSubjectRecordActivity target;

  /**
   * Kept only so unbind can detach its listener, as viewIvBack is for the back icon, which has no
   * field on the activity.
   */
  private View viewTvRight;

  private View viewIvBack;

  public WrongSubjectRecordActivity_ViewBinding(final WrongSubjectRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.m_my_tab_layout, "field 'mMyTabLayout'", SlidingTabLayout.class);
    target.vp_wrong_subject_list = Utils.findRequiredViewAsType(source, R.id.vp_wrong_subject_list, "field 'vp_wrong_subject_list'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WrongSubjectRecordActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_right = null;
    target.mMyTabLayout = null;
    target.vp_wrong_subject_list = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
