/*
 * Wires a PaySuccessActivity to its layout. The constructor looks up the title and the two pay
 * text views, plus the cancel and ok buttons, and stores them on the target. It also attaches
 * debounced click listeners that forward to onClickCancel, onClickOk and onClickBack. The views
 * that got listeners are kept in fields so unbind can detach them. unbind may run only once; it
 * sets the target's view fields back to null.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131296602;

  private View view2131296608;

  private View view2131297629;

  /**
   * Each required lookup throws instead of returning null when the id is absent from source, so
   * the layout must contain every id used here.
   */
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tv_pay_title'", TextView.class);
    target.tv_pay_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tv_pay_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClickCancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    view2131296602 = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession, so a double tap
    // reaches onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClickOk'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    // rl_back has no field on the target; only its listener is bound, so the view is kept here
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws here because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_pay_title = null;
    target.tv_pay_content = null;
    target.btn_cancel = null;
    target.btn_ok = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
