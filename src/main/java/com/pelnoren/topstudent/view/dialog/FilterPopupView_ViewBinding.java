/*
 * Binds FilterPopupView's recyclerView from source using the id in com.lxj.xpopupext.R, throwing
 * if it is absent. unbind nulls the field again and may run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class FilterPopupView_ViewBinding implements Unbinder {
  private FilterPopupView target;

  public FilterPopupView_ViewBinding(FilterPopupView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
