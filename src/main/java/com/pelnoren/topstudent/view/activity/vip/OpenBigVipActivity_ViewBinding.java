/*
 * Connects an OpenBigVipActivity to its layout. The constructor fills the activity's view fields
 * by id and routes clicks from five views (back, rule, WeChat row, Alipay row, confirm) to
 * onViewClicked through debounced listeners. It keeps each clickable view so that unbind can
 * detach its listener. unbind nulls every field and listener and may run only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class OpenBigVipActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private OpenBigVipActivity target;

    /**
     * These five views are held only so unbind can remove their listeners.
     */
    private View backView;

    private View ruleView;

    private View weixinView;

    private View alipayView;

    private View confirmPaymentView;

    public OpenBigVipActivity_ViewBinding(final OpenBigVipActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.nsv_buy_studybeans = Utils.findRequiredViewAsType(source, R.id.nsv_buy_studybeans, "field 'nsv_buy_studybeans'", NestedScrollView.class);
        // findRequiredView followed by castView lets one view serve as both a field and a click
        // source; the description string names both for the exception thrown when the id is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.aciv_study_beans_back, "field 'aciv_study_beans_back' and method 'onViewClicked'");
        target.aciv_study_beans_back = Utils.castView(view, R.id.aciv_study_beans_back, "field 'aciv_study_beans_back'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first one
        // has been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        // The rule icon opens the refund rules screen through the same onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.aciv_study_beans_rule, "field 'aciv_study_beans_rule' and method 'onViewClicked'");
        target.aciv_study_beans_rule = Utils.castView(view, R.id.aciv_study_beans_rule, "field 'aciv_study_beans_rule'", ImageView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        // These text views are display-only fields and get no listeners.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_rechargeType, "field 'tvRechargeType'", TextView.class);
        target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_rechargeMoney, "field 'tvRechargeMoney'", TextView.class);
        // The WeChat row is both a field used by setPayWay and a click source that selects WEIXIN.
        view = Utils.findRequiredView(source, R.id.ll_study_beans_weixin, "field 'll_study_beans_weixin' and method 'onViewClicked'");
        target.ll_study_beans_weixin = Utils.castView(view, R.id.ll_study_beans_weixin, "field 'll_study_beans_weixin'", LinearLayout.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.aciv_payment_weixin = Utils.findRequiredViewAsType(source, R.id.aciv_payment_weixin, "field 'aciv_payment_weixin'", AppCompatImageView.class);
        // The Alipay row follows the same pattern as the WeChat row and selects ALIPAY.
        view = Utils.findRequiredView(source, R.id.ll_study_beans_alipay, "field 'll_study_beans_alipay' and method 'onViewClicked'");
        target.ll_study_beans_alipay = Utils.castView(view, R.id.ll_study_beans_alipay, "field 'll_study_beans_alipay'", LinearLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        // The layout id aciv_payment_alipal fills the field aciv_payment_aliapy, so the id and
        // field names here must stay in step with the activity's @BindView.
        target.aciv_payment_aliapy = Utils.findRequiredViewAsType(source, R.id.aciv_payment_alipal, "field 'aciv_payment_aliapy'", AppCompatImageView.class);
        // The confirm button has no field in the activity, so it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "method 'onViewClicked'");
        confirmPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenBigVipActivity target = this.target;
        // Calling unbind again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the activity from holding the view tree after unbind.
        target.smartRefreshLayout = null;
        target.nsv_buy_studybeans = null;
        target.aciv_study_beans_back = null;
        target.aciv_study_beans_rule = null;
        target.tvPhone = null;
        target.tvRechargeType = null;
        target.tvRechargeMoney = null;
        target.ll_study_beans_weixin = null;
        target.aciv_payment_weixin = null;
        target.ll_study_beans_alipay = null;
        target.aciv_payment_aliapy = null;

        // Each listener is removed so the anonymous classes no longer hold the activity, and then
        // each stored view is released.
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
    }
}
