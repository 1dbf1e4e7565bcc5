/*
 * Connects XAnswerCardPopupView7 to its inflated layout: it fills the six view fields and routes
 * clicks on the report row and iv_close to onClickView. unbind removes all of it again.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;

public class XAnswerCardPopupView7_ViewBinding implements Unbinder {
  private XAnswerCardPopupView7 target;

  private View mllReportView;

  private View ivCloseView;

  public XAnswerCardPopupView7_ViewBinding(XAnswerCardPopupView7 target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and type-checked, so a layout that lacks any of these ids, or holds
    // a different view type, fails here with an exception.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", CustomFontTextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", CustomFontTextView.class);
    // The report row is looked up once and serves as both the mllReport field and the click
    // source. It is kept in mllReportView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.mll_report, "field 'mllReport' and method 'onClickView'");
    target.mllReport = Utils.castView(view, R.id.mll_report, "field 'mllReport'", MyLinearLayout.class);
    mllReportView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_correct_num, "field 'tvCorrectNum'", TextView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
    // iv_close gets a click handler but no field on the popup.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    XAnswerCardPopupView7 target = this.target;
    // Unbinding twice throws. target is nulled first, then the popup's fields, and then the click
    // listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvInfo = null;
    target.tvInfo2 = null;
    target.mllReport = null;
    target.tvCorrectNum = null;
    target.tvErrorNum = null;

    mllReportView.setOnClickListener(null);
    mllReportView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
