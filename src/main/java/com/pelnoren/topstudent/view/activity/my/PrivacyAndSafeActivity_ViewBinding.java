/*
 * Connects PrivacyAndSafeActivity to its layout. The constructor fills tvTitle by id and gives
 * four views click listeners that all forward to onClickView. unbind clears the field and the
 * listeners, and throws if run a second time.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class PrivacyAndSafeActivity_ViewBinding implements Unbinder {
    private PrivacyAndSafeActivity activity;
    /**
     * Kept so unbind can detach each listener it attached.
     */
    private View viewUserAgreement, viewPrivacyPolicy, viewCancelAccount, viewBack;

    public PrivacyAndSafeActivity_ViewBinding(final PrivacyAndSafeActivity activity, View source) {
        this.activity = activity;
        // Throws if the layout has no TextView with this id.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewUserAgreement = Utils.findRequiredView(source, R.id.cl_user_agreement, "method 'onClickView'");
        // Each debounced listener drops repeat taps until the main thread has handled the first,
        // so one tap opens one page or dialog.
        viewUserAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
        viewPrivacyPolicy = Utils.findRequiredView(source, R.id.cl_privacy_policy, "method 'onClickView'");
        viewPrivacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
        viewCancelAccount = Utils.findRequiredView(source, R.id.cl_cancel_account, "method 'onClickView'");
        viewCancelAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyAndSafeActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity first makes any later unbind call fail fast with the exception above.
        this.activity = null;
        activity.tvTitle = null;
        viewUserAgreement.setOnClickListener(null);
        viewUserAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewCancelAccount.setOnClickListener(null);
        viewCancelAccount = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
