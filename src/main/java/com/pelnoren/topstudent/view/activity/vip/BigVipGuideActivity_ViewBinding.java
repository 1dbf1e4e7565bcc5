/*
 * Binds the guide activity's view_pager view into its viewPager field as a NoScrollViewPager,
 * failing at once if the id is missing or has another type. It clears that field again in unbind,
 * which may run once only.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.R;

public class BigVipGuideActivity_ViewBinding implements Unbinder {
  private BigVipGuideActivity target;

  public BigVipGuideActivity_ViewBinding(BigVipGuideActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    BigVipGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
