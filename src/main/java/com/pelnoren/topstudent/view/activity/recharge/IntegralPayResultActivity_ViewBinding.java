/*
 * Binds IntegralPayResultActivity's seven display fields and mtv_recharge to its layout, and sends
 * clicks on mtv_recharge, iv_back and view_24 to onClickView through debouncing listeners. The
 * three clickable views are kept so unbind can detach them. unbind works once, clearing the
 * activity's fields, and throws if it is called again.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.MyTextView;

public class IntegralPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the bindings as released.
   */
  private IntegralPayResultActivity target;

  private View rechargeView;

  private View backView;

  /**
   * iv_back and view_24 have no field in the activity and are kept here only so their listeners
   * can be removed later.
   */
  private View closeRechargeView;

  public IntegralPayResultActivity_ViewBinding(IntegralPayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // contain all of these views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // mtv_recharge is found once and used both as the MyTextView field and as a click source.
    view = Utils.findRequiredView(source, R.id.mtv_recharge, "field 'mtv_recharge' and method 'onClickView'");
    target.mtv_recharge = Utils.castView(view, R.id.mtv_recharge, "field 'mtv_recharge'", MyTextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_24, "method 'onClickView'");
    closeRechargeView = view;
    // Like the other two, this listener filters rapid repeat clicks before forwarding to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralPayResultActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_result = null;
    target.tv_result = null;
    target.tv_money = null;
    target.tv_des = null;
    target.tv_money2 = null;
    target.tv_type = null;
    target.mtv_recharge = null;

    // Removing the listeners stops the views from calling onClickView on a released activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeRechargeView.setOnClickListener(null);
    closeRechargeView = null;
  }
}
