/*
 * Fills the dialog's recyclerView and mtv_ok fields from the inflated view, and clears them again
 * on unbind.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.MyTextView;

public class BigVipDetailInfoDialog_ViewBinding implements Unbinder {
  private BigVipDetailInfoDialog target;

  @UiThread
  public BigVipDetailInfoDialog_ViewBinding(BigVipDetailInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mtv_ok = Utils.findRequiredViewAsType(source, R.id.mtv_ok, "field 'mtv_ok'", MyTextView.class);
  }

  @Override
  public void unbind() {
    BigVipDetailInfoDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mtv_ok = null;
  }
}
