/*
 * Binds the required myWebView field of RewardExchangeH5Activity; unbind nulls it and throws if it
 * is called again.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.listener.MyWebView;

public class RewardExchangeH5Activity_ViewBinding implements Unbinder {
  private RewardExchangeH5Activity target;

  public RewardExchangeH5Activity_ViewBinding(RewardExchangeH5Activity target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    RewardExchangeH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
