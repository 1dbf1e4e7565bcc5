/*
 * Binds PrintConnectGuideActivity's title, tab strip and pager fields from the source view. It
 * routes debounced clicks on rl_back to onClickView, passing the clicked view so the activity can
 * switch on its id. unbind clears those fields and detaches the listener; calling it twice throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class PrintConnectGuideActivity_ViewBinding implements Unbinder {
  private PrintConnectGuideActivity target;

  /**
   * Held only so unbind can remove the click listener from the back area.
   */
  private View view2131297629;

  public PrintConnectGuideActivity_ViewBinding(final PrintConnectGuideActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickView'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClickView finishes the activity only when its id is rl_back.
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrintConnectGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
