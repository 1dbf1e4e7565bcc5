/*
 * Fills the six view fields of LotterySuccessDialog from its layout and clears them on unbind.
 * Each id is looked up as a required view of the field's type, so a missing or mistyped id makes
 * binding fail. unbind nulls the target first, so a second call throws, and then it releases every
 * view reference.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class LotterySuccessDialog_ViewBinding implements Unbinder {
  private LotterySuccessDialog target;

  public LotterySuccessDialog_ViewBinding(LotterySuccessDialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.mTagImg, "field 'mTagImg'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // applyViews reads svContent's layout params when a content height greater than 0 is set.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.mTagText, "field 'mTagText'", TextView.class);
  }

  @Override
  public void unbind() {
    LotterySuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTagImg = null;
    target.llContent = null;
    target.svContent = null;
    target.llBtn = null;
    target.mTagText = null;
  }
}
