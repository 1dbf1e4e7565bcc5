/*
 * Looks up the tab bar, pager and back icon by id and assigns them to the target's fields. Unbind
 * clears them and may run only once.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class SpecialMoreVideoActivity_ViewBinding implements Unbinder {
  private SpecialMoreVideoActivity target;

  public SpecialMoreVideoActivity_ViewBinding(SpecialMoreVideoActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialMoreVideoActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because no click listeners were attached.
    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.iv_back = null;
  }
}
