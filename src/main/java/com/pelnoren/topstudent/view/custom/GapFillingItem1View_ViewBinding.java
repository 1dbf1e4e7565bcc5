/*
 * Connects GapFillingItem1View's mText to the view with id text under a source view, and clears it
 * on unbind. The lookup throws if the id is missing or is not a CustomFontTextView. A second
 * unbind throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.view.CustomFontTextView;

public class GapFillingItem1View_ViewBinding implements Unbinder {
  private GapFillingItem1View target;

  @UiThread
  public GapFillingItem1View_ViewBinding(GapFillingItem1View target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GapFillingItem1View target = this.target;
    // The target reference doubles as the flag showing whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
