/*
 * Wires BuyStudyBeansActivity's layout to its fields and click handler. The constructor finds each
 * view in source by id, assigns it to the matching target field, and gives the six clickable views
 * a DebouncingOnClickListener that forwards to onViewClicked. unbind clears the fields and
 * listeners and may run only once. A missing view or one of the wrong type makes a lookup fail
 * with the field or method name quoted.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class BuyStudyBeansActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once it is null, the bindings count as cleared.
     */
    private BuyStudyBeansActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; the two pay buttons have
     * no field in the activity and are held only here.
     */
    private View weixinView;
    private View alipayView;
    private View backView;
    private View ruleView;
    private View payByParentsView;
    private View confirmPayView;

    public BuyStudyBeansActivity_ViewBinding(final BuyStudyBeansActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.nsv_buy_studybeans = Utils.findRequiredViewAsType(source, R.id.nsv_buy_studybeans, "field 'nsv_buy_studybeans'", NestedScrollView.class);
        target.cftv_study_beans_phone = Utils.findRequiredViewAsType(source, R.id.cftv_study_beans_phone, "field 'cftv_study_beans_phone'", CustomFontTextView.class);
        target.rv_study_beans_money = Utils.findRequiredViewAsType(source, R.id.rv_study_beans_money, "field 'rv_study_beans_money'", RecyclerView.class);
        // A view that is both a field and a click target is looked up once and then cast, so its
        // error text names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_study_beans_weixin, "field 'll_study_beans_weixin' and method 'onViewClicked'");
        target.ll_study_beans_weixin = Utils.castView(view, R.id.ll_study_beans_weixin, "field 'll_study_beans_weixin'", LinearLayout.class);
        weixinView = view;
        // Each listener forwards to the same onViewClicked, which switches on the view id;
        // DebouncingOnClickListener drops a click that follows too closely on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aciv_payment_weixin = Utils.findRequiredViewAsType(source, R.id.aciv_payment_weixin, "field 'aciv_payment_weixin'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_study_beans_alipay, "field 'll_study_beans_alipay' and method 'onViewClicked'");
        target.ll_study_beans_alipay = Utils.castView(view, R.id.ll_study_beans_alipay, "field 'll_study_beans_alipay'", LinearLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aciv_payment_aliapy = Utils.findRequiredViewAsType(source, R.id.aciv_payment_aliapy, "field 'aciv_payment_aliapy'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.aciv_study_beans_back, "field 'aciv_study_beans_back' and method 'onViewClicked'");
        target.aciv_study_beans_back = Utils.castView(view, R.id.aciv_study_beans_back, "field 'aciv_study_beans_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aciv_study_beans_rule, "field 'aciv_study_beans_rule' and method 'onViewClicked'");
        target.aciv_study_beans_rule = Utils.castView(view, R.id.aciv_study_beans_rule, "field 'aciv_study_beans_rule'", ImageView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The parent-pay and confirm buttons are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.tv_payment_by_parents, "method 'onViewClicked'");
        payByParentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_payment_confirm_pay, "method 'onViewClicked'");
        confirmPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyStudyBeansActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.nsv_buy_studybeans = null;
        target.cftv_study_beans_phone = null;
        target.rv_study_beans_money = null;
        target.ll_study_beans_weixin = null;
        target.aciv_payment_weixin = null;
        target.ll_study_beans_alipay = null;
        target.aciv_payment_aliapy = null;
        target.aciv_study_beans_back = null;
        target.aciv_study_beans_rule = null;

        // Removing the listeners stops these views from holding the activity through the
        // forwarding handlers.
        weixinView.setOnClickListener(null);
        weixinView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        payByParentsView.setOnClickListener(null);
        payByParentsView = null;
        confirmPayView.setOnClickListener(null);
        confirmPayView = null;
    }
}
