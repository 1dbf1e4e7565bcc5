/*
 * Connects RechargeRecordListActivity's four annotated view fields to views under the given root.
 * It also routes taps on the invoice button, refund button and back icon to onClickView. The three
 * clicked views are kept in fields so unbind can detach their listeners after clearing the
 * activity's fields, and a second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second call uses this to detect cleared bindings.
   */
  private RechargeRecordListActivity target;

  /**
   * Held only so unbind can remove the invoice button's listener.
   */
  private View viewCftvInvoice;

  private View viewCftvRefund;

  private View viewIvBack;

  public RechargeRecordListActivity_ViewBinding(final RechargeRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view is not of the requested type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The invoice view serves as both field and click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.cftv_invoice, "field 'cftv_invoice' and method 'onClickView'");
    target.cftv_invoice = Utils.castView(view, R.id.cftv_invoice, "field 'cftv_invoice'", TextView.class);
    viewCftvInvoice = view;
    // Debouncing drops a repeat tap that arrives before the first is handled, so one tap opens one
    // invoice screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The refund button follows the same pattern; each debounced tap starts one online check.
    view = Utils.findRequiredView(source, R.id.cftv_refund, "field 'cftv_refund' and method 'onClickView'");
    target.cftv_refund = Utils.castView(view, R.id.cftv_refund, "field 'cftv_refund'", TextView.class);
    viewCftvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The back icon has no field in the activity and is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRecordListActivity target = this.target;
    // Fails fast on a second unbind instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.cftv_invoice = null;
    target.cftv_refund = null;

    // Listeners are detached so the views can no longer call into the finished activity.
    viewCftvInvoice.setOnClickListener(null);
    viewCftvInvoice = null;
    viewCftvRefund.setOnClickListener(null);
    viewCftvRefund = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
