/*
 * Connects GapFillingItem2View's four fields to views found by id under a source view, and clears
 * them on unbind. Every lookup, including the line, requires a CustomFontTextView with that id, or
 * construction fails and names the field. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.view.CustomFontTextView;

public class GapFillingItem2View_ViewBinding implements Unbinder {
  private GapFillingItem2View target;

  @UiThread
  public GapFillingItem2View_ViewBinding(GapFillingItem2View target, View source) {
    this.target = target;

    // The string in each call names the field for the error raised if the id is missing or has the
    // wrong type.
    target.mAnd = Utils.findRequiredViewAsType(source, R.id.and, "field 'mAnd'", CustomFontTextView.class);
    target.mSon = Utils.findRequiredViewAsType(source, R.id.son, "field 'mSon'", CustomFontTextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", CustomFontTextView.class);
    target.mMother = Utils.findRequiredViewAsType(source, R.id.mother, "field 'mMother'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GapFillingItem2View target = this.target;
    // The target reference doubles as the flag showing whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnd = null;
    target.mSon = null;
    target.mLine = null;
    target.mMother = null;
  }
}
