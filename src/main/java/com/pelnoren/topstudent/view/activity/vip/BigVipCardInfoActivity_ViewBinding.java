/*
 * Binds BigVipCardInfoActivity to its layout. The constructor finds the six text views in the
 * source view and assigns them to the activity's fields. It then forwards clicks on the back and
 * subscribe views to onViewClicked through debouncing listeners. unbind undoes exactly this, which
 * is why the target and the two clickable views are kept as fields.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class BigVipCardInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds it null and throws.
     */
    private BigVipCardInfoActivity target;

    /**
     * The back and subscribe views are kept only so unbind can detach their listeners.
     */
    private View backView;
    private View subscribeView;

    public BigVipCardInfoActivity_ViewBinding(final BigVipCardInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view is not a TextView; the
        // quoted text names the field in that failure.
        target.tv_stu_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_stu_name_tag, "field 'tv_stu_name_tag'", TextView.class);
        target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_vip_time1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_time1, "field 'tv_vip_time1'", TextView.class);
        target.tv_vip_time2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_time2, "field 'tv_vip_time2'", TextView.class);
        target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener filters rapid repeated clicks before calling onViewClicked with
        // the clicked view, whose id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onViewClicked'");
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BigVipCardInfoActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so the binding no longer points at the activity.
        this.target = null;

        target.tv_stu_name_tag = null;
        target.tv_stu_name = null;
        target.tv_phone = null;
        target.tv_vip_time1 = null;
        target.tv_vip_time2 = null;
        target.tv_vip_status = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the activity.
        backView.setOnClickListener(null);
        backView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
