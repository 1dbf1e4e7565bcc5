/*
 * Binds StudyGiftCenterRecordActivity's tab layout and pager by id into its fields and routes
 * clicks on back through DebouncingOnClickListener to onClickView. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class StudyGiftCenterRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, so a second call throws IllegalStateException.
   */
  private StudyGiftCenterRecordActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  public StudyGiftCenterRecordActivity_ViewBinding(final StudyGiftCenterRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws through ButterKnife with this description if the id is missing or not a
    // SlidingTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyGiftCenterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
