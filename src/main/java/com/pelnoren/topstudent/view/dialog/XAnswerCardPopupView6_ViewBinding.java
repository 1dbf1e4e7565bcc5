/*
 * Connects XAnswerCardPopupView6 to its inflated layout: it fills recyclerView, tvInfo and
 * ivSubmit and routes clicks on ivSubmit and iv_close to onClickView. unbind undoes all of it.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class XAnswerCardPopupView6_ViewBinding implements Unbinder {
  private XAnswerCardPopupView6 target;

  private View ivSubmitView;

  private View ivCloseView;

  public XAnswerCardPopupView6_ViewBinding(XAnswerCardPopupView6 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all of these views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'onClickView'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // iv_close has no field on the popup, only a click handler. The view is kept here so unbind
    // can detach that handler.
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
    XAnswerCardPopupView6 target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding no longer refers
    // to the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvInfo = null;
    target.ivSubmit = null;

    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
