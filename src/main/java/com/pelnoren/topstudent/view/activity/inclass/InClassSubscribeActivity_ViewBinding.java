/*
 * Connects InClassSubscribeActivity's annotated fields and click methods to views in the inflated
 * layout, then clears them again. The constructor looks up four required views by id and assigns
 * them to the activity's fields. It also attaches debouncing click listeners to tv_right and
 * iv_back, which forward to onClickView and onViewClicked. The two clicked views are kept so that
 * unbind can detach their listeners later.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.R;

public class InClassSubscribeActivity_ViewBinding implements Unbinder {
  private InClassSubscribeActivity target;

  private View viewIvBack;

  private View viewTvRight;

  public InClassSubscribeActivity_ViewBinding(final InClassSubscribeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or, for typed lookups, if the view has a
    // different class; the description string names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vi_mask = Utils.findRequiredView(source, R.id.vi_mask, "field 'vi_mask'");
    target.nsp_viewPager = Utils.findRequiredViewAsType(source, R.id.nsp_viewPager, "field 'nsp_viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClickView'");
    // Kept only so that unbind can remove this listener.
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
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
    InClassSubscribeActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tabLayout = null;
    target.vi_mask = null;
    target.nsp_viewPager = null;

    // The listeners capture the activity, so they are removed from the views along with the field
    // references.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
