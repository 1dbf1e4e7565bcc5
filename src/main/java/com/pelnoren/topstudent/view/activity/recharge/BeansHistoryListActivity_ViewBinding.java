/*
 * Wires the bean-history screen's layout into BeansHistoryListActivity fields and connects four
 * clickable views to its handlers: rules, back, buy and month selection. The constructor looks up
 * and casts each required view and attaches debounced listeners. unbind nulls the fields, detaches
 * every listener and may run only once.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class BeansHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Nulling it in unbind marks the binding as released.
   */
  private BeansHistoryListActivity target;

  private View ivRightView;

  private View backView;

  private View buyView;

  private View selectYearMonthView;

  public BeansHistoryListActivity_ViewBinding(final BeansHistoryListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw IllegalStateException with
    // the quoted field name, so the layout must provide every one of these views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.tv_bean_number = Utils.findRequiredViewAsType(source, R.id.tv_bean_number, "field 'tv_bean_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.record_group = Utils.findRequiredViewAsType(source, R.id.record_group, "field 'record_group'", Group.class);
    // iv_right serves both as a field and as a click source. The same view is cast, remembered for
    // unbind and given the listener that calls onClickRule.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClickRule'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap does not open the rules screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule();
      }
    });
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    // iv_back, tv_buy and view_35 get listeners only; their views are kept here so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickBuy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy();
      }
    });
    // Taps on view_35 reach onClickSelectYearMonth, which opens the picker only once a month list
    // is loaded.
    view = Utils.findRequiredView(source, R.id.view_35, "method 'onClickSelectYearMonth'");
    selectYearMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectYearMonth();
      }
    });
  }

  @Override
  public void unbind() {
    BeansHistoryListActivity target = this.target;
    // A repeated unbind fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tv_info = null;
    target.tv_year_month = null;
    target.tv_bean_number = null;
    target.tv_title = null;
    target.record_group = null;
    target.iv_right = null;
    target.clContainer = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // reachable.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    selectYearMonthView.setOnClickListener(null);
    selectYearMonthView = null;
  }
}
