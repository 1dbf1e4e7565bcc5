/*
 * Connects the login layout to LoginActivity: it finds each required view by id, assigns it to the
 * activity's field, and attaches debounced click listeners that forward to the activity's handler
 * methods. Each view that gets a listener is also kept in a field of this class, so that unbind
 * can detach its listener. unbind is meant to run once; after it, the activity's bound fields are
 * null, and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.umlink.R;

/**
 * 登录界面
 */

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind and checked there to detect a repeated call.
     */
    private LoginActivity target;

    /**
     * Held only so unbind can remove each listener, including for the views that have no matching
     * activity field.
     */
    private View loginButtonView;
    private View backView;
    private View deletePhoneView;
    private View deletePasswordView;
    private View privacyAgreementView;
    private View privacyAgreement2View;
    private View showPasswordView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change fails here at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The description names both the field and the method, so the error thrown for a missing
        // view says what depends on it.
        view = Utils.findRequiredView(source, R.id.fl_delete, "field 'flDelete' and method 'onClickedDelPhone'");
        // The same view is cast to FrameLayout for the activity field and also kept here for
        // listener removal.
        target.flDelete = Utils.castView(view, R.id.fl_delete, "field 'flDelete'", FrameLayout.class);
        deletePhoneView = view;
        // Debounced, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedDelPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_delete_password, "field 'flDeletePassword' and method 'onClickedDelPassword'");
        target.flDeletePassword = Utils.castView(view, R.id.fl_delete_password, "field 'flDeletePassword'", FrameLayout.class);
        deletePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedDelPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onClickPrivacyAgreement'");
        target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
        privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivacyAgreement();
            }
        });
        // Bound as a field only; clicks on the eye are taken by ll_show_password.
        target.iv_show_password=Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);

        // From here on the views are only click targets, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_show_password, "method 'onClickShowPassword'");
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.loginButton, "method 'onLoginClicked'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement2, "method 'onClickPrivacyAgreement2'");
        privacyAgreement2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivacyAgreement2();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the nulling below still reaches the
        // activity.
        LoginActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;
        target.cbChoose = null;
        target.scrollView = null;
        target.flDelete = null;
        target.flDeletePassword = null;
        target.tv_privacy_agreement = null;
        target.iv_show_password=null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // still refers to the activity.
        deletePhoneView.setOnClickListener(null);
        deletePhoneView = null;
        deletePasswordView.setOnClickListener(null);
        deletePasswordView = null;
        privacyAgreementView.setOnClickListener(null);
        privacyAgreementView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        privacyAgreement2View.setOnClickListener(null);
        privacyAgreement2View = null;
    }
}
