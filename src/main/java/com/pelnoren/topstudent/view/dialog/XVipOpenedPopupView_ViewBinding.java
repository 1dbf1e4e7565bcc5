/*
 * Wires the iv_close view of XVipOpenedPopupView to OnClickView through a debounced click
 * listener, failing at bind time if that view is missing. unbind detaches the listener and drops
 * both stored references, and it throws IllegalStateException if called a second time.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class XVipOpenedPopupView_ViewBinding implements Unbinder {
  private XVipOpenedPopupView target;

  private View closeView;

  public XVipOpenedPopupView_ViewBinding(final XVipOpenedPopupView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    XVipOpenedPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
