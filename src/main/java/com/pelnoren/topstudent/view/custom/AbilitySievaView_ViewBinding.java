/*
 * Looks up AbilitySievaView's three views by id in a source view, casts each to its field type and
 * assigns it, then on unbind nulls all three so the target no longer holds them.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

public class AbilitySievaView_ViewBinding implements Unbinder {
  private AbilitySievaView target;

  @UiThread
  public AbilitySievaView_ViewBinding(AbilitySievaView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the layout must contain all
    // three ids with these classes.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", CustomFontTextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", MyLinearLayout.class);
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilitySievaView target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.llScore = null;
    target.ivRecharge = null;
  }
}
