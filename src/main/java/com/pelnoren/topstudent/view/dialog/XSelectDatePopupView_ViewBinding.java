/*
 * ButterKnife binding for XSelectDatePopupView. It wires view_5 and view_13 to onClickClose and
 * view_14 to onClickOk, each through a debouncing click listener. The found views are kept only so
 * unbind can detach those listeners.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelnoren.topstudent.R;

public class XSelectDatePopupView_ViewBinding implements Unbinder {
  private XSelectDatePopupView target;

  private View firstCloseView;

  private View secondCloseView;

  private View okView;

  public XSelectDatePopupView_ViewBinding(XSelectDatePopupView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.view_5, "method 'onClickClose'");
    firstCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_13, "method 'onClickClose'");
    secondCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_14, "method 'onClickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    XSelectDatePopupView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    firstCloseView.setOnClickListener(null);
    firstCloseView = null;
    secondCloseView.setOnClickListener(null);
    secondCloseView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
