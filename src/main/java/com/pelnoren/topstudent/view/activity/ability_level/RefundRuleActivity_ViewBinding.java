/*
 * Wires RefundRuleActivity's title and help-content views into its fields. It hooks click
 * listeners on the back, customer and refund views that forward to onClickBack, onClickCustomer
 * and onClickRefund. The three clickable views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class RefundRuleActivity_ViewBinding implements Unbinder {
    private RefundRuleActivity target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    private View backView;
    private View customerView;
    private View refundView;

    public RefundRuleActivity_ViewBinding(RefundRuleActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_help_content = Utils.findRequiredViewAsType(source, R.id.tv_help_content, "field 'tv_help_content'", TextView.class);

        // Throws if the layout has no view with this id; the description names the method for that
        // error.
        View backView = Utils.findRequiredView(source, R.id.rim_back_btn, "method 'onClickBack'");
        this.backView = backView;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not finish or open screens twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });

        View customerView = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClickCustomer'");
        this.customerView = customerView;
        customerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCustomer();
            }
        });

        View refundView = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClickRefund'");
        this.refundView = refundView;
        refundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefund();
            }
        });
    }

    @Override
    public void unbind() {
        RefundRuleActivity target = this.target;
        // Unbinding twice throws rather than touching already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_help_content = null;

        // Each anonymous listener holds the activity, so it is removed before the view reference
        // is dropped.
        backView.setOnClickListener(null);
        backView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        refundView.setOnClickListener(null);
        refundView = null;
    }
}
