/*
 * Wires the tv_confirm view of XVipVideoPopupView to onClickView through a debounced click
 * listener, and requires that view to exist when binding. unbind removes the listener, clears the
 * stored references and throws IllegalStateException if the bindings were already cleared.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class XVipVideoPopupView_ViewBinding implements Unbinder {
  private XVipVideoPopupView target;

  private View confirmView;

  public XVipVideoPopupView_ViewBinding(final XVipVideoPopupView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    XVipVideoPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
