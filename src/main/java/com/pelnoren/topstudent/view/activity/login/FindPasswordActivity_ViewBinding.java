/*
 * Binds the password-recovery screen's views into a FindPasswordActivity and routes their clicks
 * to it. The constructor looks up each view by id under a root view, stores it in the activity's
 * fields and attaches click listeners that all forward to the activity's onViewClicked(View). The
 * views that receive listeners are also kept in this object's own fields, so unbind() can later
 * clear the activity's fields and detach every listener. unbind() must be called at most once; a
 * second call throws.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null and uses that null to detect a second
     * call.
     */
    private FindPasswordActivity target;

    /**
     * These references exist only so unbind() can remove the click listeners it set. Views bound
     * without a listener are not kept here.
     */
    private View ivBackView;
    private View ivPhoneDeleteView;
    private View ivVerifyCodeDeleteView;
    private View ivNewPasswordDelete1View;
    private View ivShowPassword1View;
    private View ivNewPasswordDelete2View;
    private View ivShowPassword2View;
    private View tvGetCodeView;
    private View tvFinishView;
    private View tvPrivacyAgreementView;
    private View tvPrivacyAgreement2View;
    /**
     * Holds the tv_login view. It gets a click listener but has no matching field on the activity.
     */
    private View backButtonView;

    /**
     * Binds in layout-lookup order; a missing or mistyped view fails at the point of its lookup,
     * leaving earlier fields already set.
     */
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source; the
        // description string only feeds that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the same kind of
        // descriptive error on a mismatch.
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view, so the activity's single onViewClicked
                // must tell the buttons apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that need no
        // listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.umeng.umlink.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The two step containers are bound only as fields; no click handling is attached.
        target.ll_step_1 = Utils.findRequiredViewAsType(source, R.id.ll_step_1, "field 'll_step_1'", LinearLayout.class);
        target.ll_step_2 = Utils.findRequiredViewAsType(source, R.id.ll_step_2, "field 'll_step_2'", LinearLayout.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'iv_phone_delete' and method 'onViewClicked'");
        target.iv_phone_delete = Utils.castView(view, R.id.iv_phone_delete, "field 'iv_phone_delete'", ImageView.class);
        ivPhoneDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_verify_code_delete, "field 'iv_verify_code_delete' and method 'onViewClicked'");
        target.iv_verify_code_delete = Utils.castView(view, R.id.iv_verify_code_delete, "field 'iv_verify_code_delete'", ImageView.class);
        ivVerifyCodeDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_new_password1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'et_new_password1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_new_password_delete1, "field 'iv_new_password_delete1' and method 'onViewClicked'");
        target.iv_new_password_delete1 = Utils.castView(view, R.id.iv_new_password_delete1, "field 'iv_new_password_delete1'", ImageView.class);
        ivNewPasswordDelete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password1, "field 'iv_show_password1' and method 'onViewClicked'");
        target.iv_show_password1 = Utils.castView(view, R.id.iv_show_password1, "field 'iv_show_password1'", ImageView.class);
        ivShowPassword1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_new_password2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'et_new_password2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_new_password_delete2, "field 'iv_new_password_delete2' and method 'onViewClicked'");
        target.iv_new_password_delete2 = Utils.castView(view, R.id.iv_new_password_delete2, "field 'iv_new_password_delete2'", ImageView.class);
        ivNewPasswordDelete2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password2, "field 'iv_show_password2' and method 'onViewClicked'");
        target.iv_show_password2 = Utils.castView(view, R.id.iv_show_password2, "field 'iv_show_password2'", ImageView.class);
        ivShowPassword2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
        target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name cbChoose differs from its cb_choose id. It is looked up without a
        // listener, so only the activity reads its checked state.
        target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
        target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
        tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2' and method 'onViewClicked'");
        target.tv_privacy_agreement2 = Utils.castView(view, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2'", TextView.class);
        tvPrivacyAgreement2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because tv_login is not stored on the activity;
        // the activity sees this view only as the argument to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings: clears every bound field on the activity, then removes and forgets
     * each click listener.
     */
    @Override
    public void unbind() {
        FindPasswordActivity target = this.target;
        // Calling unbind() twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the field clearing below, after the
        // guard state is already set.
        this.target = null;

        // Nulling these fields lets the views be released even if the activity object itself
        // outlives its layout.
        target.iv_back = null;
        target.tv_title = null;
        target.scrollView = null;
        target.ll_step_1 = null;
        target.ll_step_2 = null;
        target.et_phone = null;
        target.et_verify_code = null;
        target.iv_phone_delete = null;
        target.iv_verify_code_delete = null;
        target.et_new_password1 = null;
        target.iv_new_password_delete1 = null;
        target.iv_show_password1 = null;
        target.et_new_password2 = null;
        target.iv_new_password_delete2 = null;
        target.iv_show_password2 = null;
        target.tv_get_code = null;
        target.tv_finish = null;
        target.cbChoose = null;
        target.tv_privacy_agreement = null;
        target.tv_privacy_agreement2 = null;

        // Each anonymous listener holds the activity through the captured target. Detaching them
        // breaks the view-to-activity reference chain as well as stopping further clicks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivPhoneDeleteView.setOnClickListener(null);
        ivPhoneDeleteView = null;
        ivVerifyCodeDeleteView.setOnClickListener(null);
        ivVerifyCodeDeleteView = null;
        ivNewPasswordDelete1View.setOnClickListener(null);
        ivNewPasswordDelete1View = null;
        ivShowPassword1View.setOnClickListener(null);
        ivShowPassword1View = null;
        ivNewPasswordDelete2View.setOnClickListener(null);
        ivNewPasswordDelete2View = null;
        ivShowPassword2View.setOnClickListener(null);
        ivShowPassword2View = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
        tvPrivacyAgreementView = null;
        tvPrivacyAgreement2View.setOnClickListener(null);
        tvPrivacyAgreement2View = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
