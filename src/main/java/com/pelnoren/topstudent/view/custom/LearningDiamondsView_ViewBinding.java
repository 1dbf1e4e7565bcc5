/*
 * Wires the four LearningDiamondsView fields to views found by id in a source view, and clears
 * them on unbind. findRequiredViewAsType fails with an exception when an id is absent or the view
 * has a different type, so the layout must contain all four ids with matching classes.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.view.CustomFontTextView;

public class LearningDiamondsView_ViewBinding implements Unbinder {
  private LearningDiamondsView target;

  public LearningDiamondsView_ViewBinding(LearningDiamondsView target, View source) {
    this.target = target;

    target.mDiamondsImg = Utils.findRequiredViewAsType(source, R.id.mDiamondsImg, "field 'mDiamondsImg'", ImageView.class);
    target.mDiamondsImgIcon = Utils.findRequiredViewAsType(source, R.id.mDiamondsImgIcon, "field 'mDiamondsImgIcon'", ImageView.class);
    target.mDiamondsContent = Utils.findRequiredViewAsType(source, R.id.mDiamondsContent, "field 'mDiamondsContent'", CustomFontTextView.class);
    target.mDiamondsName = Utils.findRequiredViewAsType(source, R.id.mDiamondsName, "field 'mDiamondsName'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    LearningDiamondsView target = this.target;
    // Clearing target first means a second unbind throws rather than nulling the fields of a view
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiamondsImg = null;
    target.mDiamondsImgIcon = null;
    target.mDiamondsContent = null;
    target.mDiamondsName = null;
  }
}
