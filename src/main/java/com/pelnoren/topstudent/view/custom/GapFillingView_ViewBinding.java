/*
 * Connects a GapFillingView's mFlexBox field to the FlexboxLayout found by id in a source view,
 * and clears that field again on unbind.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.google.android.flexbox.FlexboxLayout;

public class GapFillingView_ViewBinding implements Unbinder {
  private GapFillingView target;

  public GapFillingView_ViewBinding(GapFillingView target, View source) {
    this.target = target;

    target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.mFlexBox, "field 'mFlexBox'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    GapFillingView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexBox = null;
  }
}
