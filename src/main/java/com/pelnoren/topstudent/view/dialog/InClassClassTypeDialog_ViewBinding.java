/*
 * Binds an InClassClassTypeDialog to its layout in the same way: it finds the recycler, title,
 * close, OK and reset views and forwards clicks on the last three to the dialog's onClickView.
 * unbind releases the fields and listeners exactly once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class InClassClassTypeDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what marks the binding as already released.
   */
  private InClassClassTypeDialog target;

  /**
   * Click views are held separately because target's fields are nulled before the listeners are
   * detached.
   */
  private View closeView;

  private View okView;

  private View resetView;

  public InClassClassTypeDialog_ViewBinding(final InClassClassTypeDialog target, View source) {
    this.target = target;

    View view;
    // The recycler uses the xpopupext library's ID, and a lookup that is missing or has the wrong
    // type throws immediately.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cftv_title_des = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftv_title_des'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClickView'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    this.closeView = view;
    // The debouncing listener drops extra clicks that arrive before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // findRequiredView and castView are split so the same View can both fill the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", CustomFontTextView.class);
    this.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClickView'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", MyTextView.class);
    this.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InClassClassTypeDialog target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cftv_title_des = null;
    target.iv_close = null;
    target.btnOk = null;
    target.btnReset = null;

    // Detaching the listeners breaks the reference from each view back to the dialog held by the
    // listener closures.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.okView.setOnClickListener(null);
    this.okView = null;
    this.resetView.setOnClickListener(null);
    this.resetView = null;
  }
}
