/*
 * Binds MainActivity's tab layout, content pager and bottom anchor group from the source view by
 * id, and unbind clears them. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.pelnoren.topstudent;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.SlidingTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.contentPager, "field 'contentPager'", ViewPager.class);
    target.mAnchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor_bottom, "field 'mAnchor'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.contentPager = null;
    target.mAnchor = null;
  }
}
