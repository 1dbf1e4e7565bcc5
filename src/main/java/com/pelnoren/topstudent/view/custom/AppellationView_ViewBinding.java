/*
 * Looks up AppellationView's five child views by id in a source view, checks each type and assigns
 * it to the target; unbind drops the target and nulls those fields, and throws if run a second
 * time.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AppellationView_ViewBinding implements Unbinder {
  private AppellationView target;

  @UiThread
  public AppellationView_ViewBinding(AppellationView target, View source) {
    this.target = target;

    // The first missing or mistyped id throws, so fields looked up earlier stay assigned and later
    // ones stay null.
    target.fl_bg_my = Utils.findRequiredViewAsType(source, R.id.fl_bg_my, "field 'fl_bg_my'", FrameLayout.class);
    target.iv_title_icon_my = Utils.findRequiredViewAsType(source, R.id.iv_title_icon_my, "field 'iv_title_icon_my'", ImageView.class);
    target.tv_title_my = Utils.findRequiredViewAsType(source, R.id.tv_title_my, "field 'tv_title_my'", TextView.class);
    target.iv_star_my = Utils.findRequiredViewAsType(source, R.id.iv_star_my, "field 'iv_star_my'", ImageView.class);
    target.tv_star_count_my = Utils.findRequiredViewAsType(source, R.id.tv_star_count_my, "field 'tv_star_count_my'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppellationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are nulled; no listeners were installed here, so nothing else needs detaching.
    target.fl_bg_my = null;
    target.iv_title_icon_my = null;
    target.tv_title_my = null;
    target.iv_star_my = null;
    target.tv_star_count_my = null;
  }
}
