/*
 * Connects MyOrderDetailActivity's view fields and click handlers to the views inside a given root
 * view, and undoes this in unbind. The constructor looks up each view by id. A required view that
 * is absent or of the wrong type makes the lookup throw, with a message naming the field or
 * method. Click listeners are debouncing, so a rapid repeat tap is ignored. unbind works once; a
 * second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it becomes null once unbind has run.
     */
    private MyOrderDetailActivity target;

    /**
     * Views that got a click listener are kept so unbind can remove each listener.
     */
    private View viewRefund;
    private View viewBack;
    private View viewCancel;
    private View viewCopy;
    private View viewBuy;

    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field assignment and a listener, or only a
        // listener.
        View view;

        target.iv_ability_icon = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon, "field 'iv_ability_icon'", ImageView.class);
        target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
        target.tv_challenge_time = Utils.findRequiredViewAsType(source, R.id.tv_challenge_time, "field 'tv_challenge_time'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
        target.tv_difficulty_name = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name, "field 'tv_difficulty_name'", TextView.class);
        target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
        target.tv_challenge_times = Utils.findRequiredViewAsType(source, R.id.tv_challenge_times, "field 'tv_challenge_times'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.tv_time_remaining = Utils.findRequiredViewAsType(source, R.id.tv_time_remaining, "field 'tv_time_remaining'", TextView.class);
        // The view is found first and cast afterwards because the same view gets both the tv_buy
        // field and the onClickBuy listener; the description names both for the lookup error.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClickBuy'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        viewBuy = view;
        // The debouncing listener calls onClickBuy; a quick second tap is dropped, so one payment
        // screen or balance request is started per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClickRefund'");
        target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        viewRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefund();
            }
        });
        // The cancel button is wired to onClickRefundCancel in the same way as the buy and refund
        // views.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClickRefundCancel'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRefundCancel();
            }
        });
        // The remaining fields need only a lookup because no click method is bound to them.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);

        target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
        target.fl_pay = Utils.findRequiredViewAsType(source, R.id.fl_pay, "field 'fl_pay'", FrameLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.ll_package = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'll_package'", LinearLayout.class);
        target.ll_single_test = Utils.findRequiredViewAsType(source, R.id.ll_single_test, "field 'll_single_test'", LinearLayout.class);
        target.tv_bind_student = Utils.findRequiredViewAsType(source, R.id.tv_bind_student, "field 'tv_bind_student'", TextView.class);
        // The back and copy views have no field in the activity, so only the found view is kept
        // for its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCopy();
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the guard above.
        this.target = null;


        // Setting each bound field to null drops the activity's references to the layout's views.
        target.iv_ability_icon = null;
        target.tv_ability_name = null;
        target.tv_challenge_time = null;
        target.tv_subject_name = null;
        target.tv_level_name = null;
        target.tv_difficulty_name = null;
        target.tv_exam_type = null;
        target.tv_challenge_times = null;
        target.tv_price = null;
        target.tv_create_time = null;
        target.tv_phone = null;
        target.tv_student = null;
        target.tv_order_no = null;
        target.tv_pay = null;
        target.tv_time_remaining = null;
        target.tv_buy = null;
        target.tv_refund = null;
        target.btn_cancel = null;
        target.tv_title = null;
        target.tv_video = null;

        target.tv_package_name = null;
        target.fl_pay = null;
        target.gridView = null;
        target.ll_package = null;
        target.ll_single_test = null;
        target.tv_bind_student = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity; the saved view references are then dropped too.
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewRefund.setOnClickListener(null);
        viewRefund = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
