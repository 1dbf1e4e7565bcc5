/*
 * Wires InClassClassTypeDialog2 to its inflated layout: it looks up five required views into the
 * dialog's fields and sends clicks on the close, OK and reset views to onClickView. unbind undoes
 * both, and calling it a second time fails.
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

public class InClassClassTypeDialog2_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null.
   */
  private InClassClassTypeDialog2 target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the dialog's
   * fields are cleared.
   */
  private View closeView;

  private View okView;

  private View resetView;

  public InClassClassTypeDialog2_ViewBinding(final InClassClassTypeDialog2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cftv_title_des = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftv_title_des'", CustomFontTextView.class);
    // The description string names both the field and the click method so a lookup failure reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClickView'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    this.closeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap cannot run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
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
    InClassClassTypeDialog2 target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cftv_title_des = null;
    target.iv_close = null;
    target.btnOk = null;
    target.btnReset = null;

    // Listeners are removed because the anonymous listeners capture target and would otherwise
    // keep the dialog reachable from the views.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.okView.setOnClickListener(null);
    this.okView = null;
    this.resetView.setOnClickListener(null);
    this.resetView = null;
  }
}
