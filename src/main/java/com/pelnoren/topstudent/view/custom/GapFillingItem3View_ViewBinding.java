/*
 * Connects GapFillingItem3View's five fields to views found by id under a source view, and clears
 * them on unbind. Each lookup requires a CustomFontTextView with that id, or construction fails
 * with the field's name. The target reference is nulled on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.view.CustomFontTextView;

public class GapFillingItem3View_ViewBinding implements Unbinder {
  private GapFillingItem3View target;

  @UiThread
  public GapFillingItem3View_ViewBinding(GapFillingItem3View target, View source) {
    this.target = target;

    // The field names in these strings appear in the error raised for a missing or mistyped view,
    // which helps locate a broken layout id.
    target.mAnd = Utils.findRequiredViewAsType(source, R.id.and, "field 'mAnd'", CustomFontTextView.class);
    target.mTopInt = Utils.findRequiredViewAsType(source, R.id.topInt, "field 'mTopInt'", CustomFontTextView.class);
    target.mSon = Utils.findRequiredViewAsType(source, R.id.son, "field 'mSon'", CustomFontTextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", CustomFontTextView.class);
    target.mMother = Utils.findRequiredViewAsType(source, R.id.mother, "field 'mMother'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GapFillingItem3View target = this.target;
    // Reaching here with a null target means unbind was already called on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnd = null;
    target.mTopInt = null;
    target.mSon = null;
    target.mLine = null;
    target.mMother = null;
  }
}
