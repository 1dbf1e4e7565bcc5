/*
 * Connects BigVipOpenInvoiceActivity to its inflated layout. The constructor assigns the refresh
 * layout and the recycler view, then attaches debouncing click listeners to the back, rule,
 * history and submit views that forward to onViewClicked. unbind, allowed once, nulls those fields
 * and removes every listener.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class BigVipOpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private BigVipOpenInvoiceActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View backView;

  private View ruleView;

  private View historyView;

  private View submitView;

  public BigVipOpenInvoiceActivity_ViewBinding(final BigVipOpenInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not an InterceptSmartRefreshLayout; the quoted
    // text names the field in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.crftvtv_title_option, "method 'onViewClicked'");
    backView = view;
    // All four listeners route to the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_open_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_open_history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BigVipOpenInvoiceActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
