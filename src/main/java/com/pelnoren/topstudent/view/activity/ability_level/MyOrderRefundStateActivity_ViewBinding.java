/*
 * Binds MyOrderRefundStateActivity's view fields and its back-button click from a source view, and
 * clears them again on unbind. The constructor fills each field by id, then wires iv_back to
 * onClickBack through a debouncing listener. backView keeps that view so unbind can detach the
 * listener.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class MyOrderRefundStateActivity_ViewBinding implements Unbinder {
  private MyOrderRefundStateActivity target;

  private View backView;

  public MyOrderRefundStateActivity_ViewBinding(final MyOrderRefundStateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or has the wrong type, so the
    // layout must contain all five views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_refund_info = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tv_refund_info'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before it calls
    // onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderRefundStateActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_refund_info = null;
    target.tv_price = null;
    target.tv_pay_type = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
