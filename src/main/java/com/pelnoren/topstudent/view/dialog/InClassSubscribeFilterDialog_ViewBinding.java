/*
 * Fills cl_root and rv_filter of an InClassSubscribeFilterDialog from views found by id in the
 * source view, and unbind clears them.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class InClassSubscribeFilterDialog_ViewBinding implements Unbinder {
  private InClassSubscribeFilterDialog target;

  public InClassSubscribeFilterDialog_ViewBinding(InClassSubscribeFilterDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InClassSubscribeFilterDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_root = null;
    target.rv_filter = null;
  }
}
