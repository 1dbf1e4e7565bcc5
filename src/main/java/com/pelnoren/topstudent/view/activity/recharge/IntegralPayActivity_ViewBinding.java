/*
 * Connects IntegralPayActivity's annotated fields to views in its layout and routes clicks on six
 * views to onViewClicked. The constructor finds each view in source, checking that it is present
 * and of the right type, assigns the fields, and wraps clicks in debouncing listeners. The
 * clickable views are kept so unbind can detach them. unbind may be called once: it clears the
 * activity's view fields and click listeners, and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class IntegralPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private IntegralPayActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; iv_back, view_26 and
   * view_20 have no field in the activity and appear here only as click targets.
   */
  private View tvRightView;

  private View weixinView;

  private View alipayView;

  private View backView;

  private View payView;

  private View otherView;

  public IntegralPayActivity_ViewBinding(IntegralPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout lacking any of these ids cannot bind.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs, on top of
    // the ClickThrottle check the activity applies to some ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_recharge_money = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tv_recharge_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge_weixin, "field 'll_recharge_weixin' and method 'onViewClicked'");
    target.ll_recharge_weixin = Utils.castView(view, R.id.ll_recharge_weixin, "field 'll_recharge_weixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_alipay, "field 'll_recharge_alipay' and method 'onViewClicked'");
    target.ll_recharge_alipay = Utils.castView(view, R.id.ll_recharge_alipay, "field 'll_recharge_alipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aciv_payment_weixin = Utils.findRequiredViewAsType(source, R.id.aciv_payment_weixin, "field 'aciv_payment_weixin'", AppCompatImageView.class);
    target.aciv_payment_alipay = Utils.findRequiredViewAsType(source, R.id.aciv_payment_alipay, "field 'aciv_payment_alipay'", AppCompatImageView.class);
    // These three ids are bound for clicks only; a click on view_20 reaches a case that does
    // nothing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_26, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_20, "method 'onViewClicked'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralPayActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_integral = null;
    target.tv_recharge_money = null;
    target.recyclerView = null;
    target.ll_recharge_weixin = null;
    target.ll_recharge_alipay = null;
    target.aciv_payment_weixin = null;
    target.aciv_payment_alipay = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer call
    // back into it after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
