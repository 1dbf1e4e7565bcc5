/*
 * Connects MyPracticeRecordActivity to its layout. The constructor finds the title, tab strip,
 * pager, download button and its label by id and stores them in the activity's fields. It also
 * sends clicks on the download, back, calendar and filter views to onViewClicked. unbind clears
 * those fields and removes the four listeners, and it throws if called a second time.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;

public class MyPracticeRecordActivity_ViewBinding implements Unbinder {
  private MyPracticeRecordActivity target;

  /**
   * The four click views are kept so that unbind can remove their listeners.
   */
  private View downView;

  private View backView;

  private View calendarView;

  private View filterView;

  public MyPracticeRecordActivity_ViewBinding(final MyPracticeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // m_down is both a field and a click target. It is looked up once, then cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.m_down, "field 'mDown' and method 'onViewClicked'");
    // castView throws if the view found for m_down is not a DragConstraintLayout2.
    target.mDown = Utils.castView(view, R.id.m_down, "field 'mDown'", DragConstraintLayout2.class);
    downView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so one tap on the download
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_download_practice = Utils.findRequiredViewAsType(source, R.id.tv_download_practice, "field 'tv_download_practice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_11, "method 'onViewClicked'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_15, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPracticeRecordActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mDown = null;
    target.tv_download_practice = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    downView.setOnClickListener(null);
    downView = null;
    backView.setOnClickListener(null);
    backView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
