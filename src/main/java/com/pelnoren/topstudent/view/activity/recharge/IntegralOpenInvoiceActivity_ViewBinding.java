/*
 * Connects the open-invoice activity to its layout: two views are assigned to its fields, and
 * clicks on four views are sent to its single onViewClicked handler through debouncing listeners.
 * unbind undoes all of this once, clearing the fields and listeners; a second call throws.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class IntegralOpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IntegralOpenInvoiceActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View btnRuleView;

  private View tvOpenInvoiceView;

  private View btnOpenInvoiceView;

  public IntegralOpenInvoiceActivity_ViewBinding(final IntegralOpenInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, using the given description, if the id is missing from the layout or the view is of
    // another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before re-enabling from the previous
    // handled click has run, so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onViewClicked'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_invoice, "method 'onViewClicked'");
    tvOpenInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_invoice, "method 'onViewClicked'");
    btnOpenInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralOpenInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
    tvOpenInvoiceView.setOnClickListener(null);
    tvOpenInvoiceView = null;
    btnOpenInvoiceView.setOnClickListener(null);
    btnOpenInvoiceView = null;
  }
}
