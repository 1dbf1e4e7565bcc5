/*
 * Binds AnswerDetailActivity3's views by resource id. The constructor finds the tab layout, pager
 * and title view, throwing an exception that names the field if any is missing or of the wrong
 * type. It also routes back-button clicks through a debouncing listener to onBackClicked. unbind
 * clears those fields and the click listener; a second call throws because target is already null.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class AnswerDetailActivity3_ViewBinding implements Unbinder {
  private AnswerDetailActivity3 target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public AnswerDetailActivity3_ViewBinding(final AnswerDetailActivity3 target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
