/*
 * Binds SpecialPromoteDialog's recycler view by id and sends taps on the OK button to onClickView
 * through a DebouncingOnClickListener. unbind clears the field, removes that click listener, and
 * can be called only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class SpecialPromoteDialog_ViewBinding implements Unbinder {
  private SpecialPromoteDialog target;

  /**
   * The OK button is kept here so that unbind can remove the listener it set.
   */
  private View clickView;

  public SpecialPromoteDialog_ViewBinding(final SpecialPromoteDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    clickView = Utils.findRequiredView(source, R.id.btn_ok_2, "method 'onClickView'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialPromoteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener is removed from the button as well, because nulling the field alone would leave
    // it in place.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
