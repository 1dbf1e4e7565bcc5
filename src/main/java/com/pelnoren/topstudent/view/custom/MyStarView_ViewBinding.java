/*
 * Assigns MyStarView's mFlexBox from the view with id mFlexBox in a source view and nulls it on
 * unbind. A second unbind throws because target is cleared first.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.google.android.flexbox.FlexboxLayout;

public class MyStarView_ViewBinding implements Unbinder {
  private MyStarView target;

  public MyStarView_ViewBinding(MyStarView target, View source) {
    this.target = target;

    target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.mFlexBox, "field 'mFlexBox'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    MyStarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexBox = null;
  }
}
