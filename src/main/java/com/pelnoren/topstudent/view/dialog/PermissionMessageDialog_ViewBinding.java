/*
 * Attaches a PermissionMessageDialog to its layout. It binds tvInfo and routes clicks on the go
 * and close views to onClickView, passing the tapped view so the dialog can branch on its id. The
 * two click views are kept in fields so that unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class PermissionMessageDialog_ViewBinding implements Unbinder {
  private PermissionMessageDialog target;

  private View viewGo;

  private View viewClose;

  public PermissionMessageDialog_ViewBinding(final PermissionMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClickView'");
    viewGo = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // runs onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionMessageDialog target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    // Detaching the listeners stops later taps from reaching a dialog whose fields have been
    // cleared.
    viewGo.setOnClickListener(null);
    viewGo = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
