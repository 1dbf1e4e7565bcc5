/*
 * Connects MyQuestionDetailActivity's annotated fields and its back click to views found under the
 * given root view. unbind reverses that once. findRequiredViewAsType throws when an id is absent
 * or the view has another type, so the layout must contain every id listed here. The click goes
 * through a debouncing listener that ignores rapid repeat taps.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.ViewPagerForScrollView;

public class MyQuestionDetailActivity_ViewBinding implements Unbinder {
  private MyQuestionDetailActivity target;

  /**
   * Kept so unbind can remove the listener it installs.
   */
  private View viewBack;

  public MyQuestionDetailActivity_ViewBinding(final MyQuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is missing.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'iv_title_icon'", ImageView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_star_count = Utils.findRequiredViewAsType(source, R.id.tv_star_count, "field 'tv_star_count'", TextView.class);
    target.tv_sigle_certificate = Utils.findRequiredViewAsType(source, R.id.tv_sigle_certificate, "field 'tv_sigle_certificate'", TextView.class);
    target.tv_complex_certificate = Utils.findRequiredViewAsType(source, R.id.tv_complex_certificate, "field 'tv_complex_certificate'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    // The back icon only needs a click handler, so it is looked up untyped.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewBack = view;
    // The anonymous listener holds target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionDetailActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.tv_title = null;
    target.tv_name = null;
    target.iv_head = null;
    target.iv_title_icon = null;
    target.tv_title_name = null;
    target.tv_star_count = null;
    target.tv_sigle_certificate = null;
    target.tv_complex_certificate = null;
    target.iv_star = null;
    target.fl_bg = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener breaks the link from the view back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
