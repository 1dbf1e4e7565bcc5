/*
 * Binds the refund screen's title, price, payment type, submit button and reason group to fields
 * of MyOrderApplyForRefundActivity. It also routes clicks on the back button, the submit button
 * and the three reason options to the activity's handlers. The constructor finds each view in
 * source, sets the target's fields and keeps the five clickable views. unbind clears all of them
 * once and throws if it is called again.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class MyOrderApplyForRefundActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated call is detected.
     */
    private MyOrderApplyForRefundActivity target;
    private View viewBack;
    private View viewFirstReason;
    private View viewSecondReason;
    private View viewThirdReason;
    private View viewSubmit;

    public MyOrderApplyForRefundActivity_ViewBinding(final MyOrderApplyForRefundActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, if the id is missing from source or the
        // view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        // tv_submit is both a field and a click target, so it is found once without a type, cast
        // for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickSubmit'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        this.viewSubmit = view;
        // A second tap that arrives before the first has been handled is dropped, so a quick
        // double tap sends one refund request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        target.rg_single_choose = Utils.findRequiredViewAsType(source, R.id.rg_single_choose, "field 'rg_single_choose'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        // All three reason buttons call the same handler, which is not told which one was clicked;
        // the activity reads the group's checked id instead.
        view = Utils.findRequiredView(source, R.id.rb_choose_a, "method 'onClickSelReson'");
        this.viewFirstReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelReson();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_choose_b, "method 'onClickSelReson'");
        this.viewSecondReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelReson();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_choose_c, "method 'onClickSelReson'");
        this.viewThirdReason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelReson();
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderApplyForRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first makes any later unbind call fail the check above.
        this.target = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_pay_type = null;
        target.tv_submit = null;
        target.rg_single_choose = null;
        // Removing each listener releases the anonymous listener's reference to the activity.
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewFirstReason.setOnClickListener(null);
        this.viewFirstReason = null;
        this.viewSecondReason.setOnClickListener(null);
        this.viewSecondReason = null;
        this.viewThirdReason.setOnClickListener(null);
        this.viewThirdReason = null;
    }
}
