/*
 * Connects SpecialAnswerDetailActivity's tab layout, pager and title fields, plus its back-button
 * handler, to views in the given root, and releases them in unbind. Back taps pass through a
 * debouncing listener to onBackClicked.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class SpecialAnswerDetailActivity_ViewBinding implements Unbinder {
  private SpecialAnswerDetailActivity target;

  /**
   * The back view is held so that unbind can detach its listener.
   */
  private View backView;

  public SpecialAnswerDetailActivity_ViewBinding(final SpecialAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view's class does not
    // match.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAnswerDetailActivity target = this.target;
    // The target is nulled right after this check, so calling unbind a second time throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
