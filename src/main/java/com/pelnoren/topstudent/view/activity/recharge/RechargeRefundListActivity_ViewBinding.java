/*
 * Links RechargeRefundListActivity's annotated fields to views found under the given source view,
 * and sends five clickable views to its single onViewClicked, which switches on the view id.
 * unbind reverses this: it clears the fields and detaches every listener.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class RechargeRefundListActivity_ViewBinding implements Unbinder {
  private RechargeRefundListActivity target;

  /**
   * Each clickable view is stored so unbind can remove its listener later.
   */
  private View checkAllView;

  private View refundView;

  private View refundHistoryView;

  private View refundRuleView;

  private View backView;

  public RechargeRefundListActivity_ViewBinding(final RechargeRefundListActivity target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The select-all view serves as both a field and a click target. It is looked up once, then
    // castView checks that it is a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'mCheckAll' and method 'onViewClicked'");
    target.mCheckAll = Utils.castView(view, R.id.checkAll, "field 'mCheckAll'", CheckBox.class);
    checkAllView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on a button such as
    // refund is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws when the id is missing or has the wrong type, so a layout
    // mismatch fails at bind time.
    target.mCheckDataCount = Utils.findRequiredViewAsType(source, R.id.checkDataCount, "field 'mCheckDataCount'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // The back, rule, history and refund views all forward to the same onViewClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefundRule, "method 'onViewClicked'");
    refundRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefundingList, "method 'onViewClicked'");
    refundHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefunding, "method 'onViewClicked'");
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRefundListActivity target = this.target;
    // target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views from the layout.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mCheckAll = null;
    target.mCheckDataCount = null;
    target.tvIntegral = null;
    target.tvMoney = null;

    // Every stored view drops its listener, so none of them still points to the activity.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    refundRuleView.setOnClickListener(null);
    refundRuleView = null;
    refundHistoryView.setOnClickListener(null);
    refundHistoryView = null;
    refundView.setOnClickListener(null);
    refundView = null;
  }
}
