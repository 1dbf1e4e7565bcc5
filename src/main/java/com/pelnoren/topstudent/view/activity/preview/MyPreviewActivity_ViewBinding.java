/*
 * Wires MyPreviewActivity's layout to its @BindView fields and its back button to onClickedBack,
 * and undoes both in unbind, which may run only once.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class MyPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private MyPreviewActivity target;

  /**
   * The back button has no activity field, so this reference exists only to detach its listener.
   */
  private View viewBack;

  public MyPreviewActivity_ViewBinding(final MyPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
    viewBack = view;
    // The debouncing listener suppresses rapid repeated taps before they reach onClickedBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the activity's references to its views; clearing the listener afterwards
    // means the button no longer holds the activity.
    target.smartRefreshLayout = null;
    target.tvTitle = null;
    target.tvCorrectRate = null;
    target.tvAllCount = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.xEmptyView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
