/*
 * Connects BigVipHistoryActivity's layout to its fields and click handler. The refresh layout and
 * the list are bound as fields only, the invoice and refund texts as both fields and tap targets,
 * and the back icon as a tap target only. Each tap goes through a debouncing listener to
 * onClickView, which tells the views apart by id. unbind, allowed once only, clears the fields and
 * detaches the three listeners so the views no longer hold the activity.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BigVipHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means unbind already ran.
   */
  private BigVipHistoryActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the two fields below serve the same
   * purpose.
   */
  private View invoiceView;

  private View refundView;

  private View backView;

  public BigVipHistoryActivity_ViewBinding(final BigVipHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cftv_invoice, "field 'cftv_invoice' and method 'onClickView'");
    target.cftv_invoice = Utils.castView(view, R.id.cftv_invoice, "field 'cftv_invoice'", TextView.class);
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_refund, "field 'cftv_refund' and method 'onClickView'");
    target.cftv_refund = Utils.castView(view, R.id.cftv_refund, "field 'cftv_refund'", TextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The back icon has no field on the activity, only the click route.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BigVipHistoryActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.cftv_invoice = null;
    target.cftv_refund = null;

    // Each listener captures target, so removing it breaks the view's reference to the activity.
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
