/*
 * Binds BigVipOpenInvoiceRuleActivity. The constructor looks up myWebView as a MyWebView, throwing
 * if it is absent or of another type, and wires a debounced click on the back view to
 * onViewClicked. unbind may run only once; it nulls the field and removes the back listener.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.listener.MyWebView;
import com.pelnoren.topstudent.R;

public class BigVipOpenInvoiceRuleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private BigVipOpenInvoiceRuleActivity target;

  private View backView;

  public BigVipOpenInvoiceRuleActivity_ViewBinding(final BigVipOpenInvoiceRuleActivity target,
      View source) {
    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BigVipOpenInvoiceRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
