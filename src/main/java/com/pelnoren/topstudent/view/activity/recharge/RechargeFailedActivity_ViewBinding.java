/*
 * Binds no fields in RechargeFailedActivity; it only attaches debounced click listeners on tv_btn
 * and aciv_close that call onClickView. Each clicked view is stored so unbind can detach its
 * listener, and calling unbind twice throws.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class RechargeFailedActivity_ViewBinding implements Unbinder {
  private RechargeFailedActivity target;

  /**
   * Kept only so unbind can detach the action button's listener.
   */
  private View viewTvBtn;

  /**
   * Holds the aciv_close view, despite the name, for the same detaching in unbind.
   */
  private View viewBack;

  public RechargeFailedActivity_ViewBinding(final RechargeFailedActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_btn is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClickView'");
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aciv_close, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity has no bound fields, so unbind only drops the target and detaches the two
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
