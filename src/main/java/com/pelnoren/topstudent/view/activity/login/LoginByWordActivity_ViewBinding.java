/*
 * Finds the login screen's views in a source view tree, stores them in the target activity's
 * fields, and sends taps on ten of them to the activity's single onViewClicked handler. The
 * constructor does all lookups and wiring at once. It keeps each clickable view in a private field
 * so that unbind can later detach its listener. unbind clears the stored target first, so a second
 * call fails. It then nulls every view field on the activity and removes every listener.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class LoginByWordActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity's fields; set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private LoginByWordActivity target;

    /**
     * Each clickable view is held here as a plain View so that unbind can remove its listener
     * without going through the activity's typed fields.
     */
    private View viewIvBack;
    private View viewIvPhoneDelete;
    private View viewIvPasswordDelete;
    private View viewIvShowPassword;
    private View viewTvLoginByWord;
    private View viewTvPrivacyAgreement;
    private View viewTvPrivacyAgreement2;
    private View viewTvForgetPassWord;
    private View viewTvLoginByCode;
    // Clickable view without a bound field, only wired to onViewClicked
    private View viewClickOnly;

    /**
     * Every lookup is required, so a layout missing any of these ids throws here instead of
     * leaving a null field to fail later. The description string names the field or method in that
     * error.
     */
    public LoginByWordActivity_ViewBinding(final LoginByWordActivity target, View source) {
        this.target = target;

        View view;
        // The view is first fetched untyped and then cast, because the same object serves both as
        // the activity's field and as the click source that must be remembered.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores further clicks until it re-enables itself after the
        // current one, so a rapid double tap calls onViewClicked once. Each listener captures the
        // target parameter, not the field, so it still calls the activity after this object's
        // field is cleared.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that are only displayed or read are assigned directly with a typed lookup and get
        // no listener or stored reference.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.umeng.umlink.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'iv_phone_delete' and method 'onViewClicked'");
        target.iv_phone_delete = Utils.castView(view, R.id.iv_phone_delete, "field 'iv_phone_delete'", ImageView.class);
        viewIvPhoneDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_delete, "field 'iv_password_delete' and method 'onViewClicked'");
        target.iv_password_delete = Utils.castView(view, R.id.iv_password_delete, "field 'iv_password_delete'", ImageView.class);
        viewIvPasswordDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'iv_show_password' and method 'onViewClicked'");
        target.iv_show_password = Utils.castView(view, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
        viewIvShowPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_by_word, "field 'tv_login_by_word' and method 'onViewClicked'");
        target.tv_login_by_word = Utils.castView(view, R.id.tv_login_by_word, "field 'tv_login_by_word'", TextView.class);
        viewTvLoginByWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The checkbox is bound for reading only; no click handling is attached to it here.
        target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
        target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
        viewTvPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2' and method 'onViewClicked'");
        target.tv_privacy_agreement2 = Utils.castView(view, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2'", TextView.class);
        viewTvPrivacyAgreement2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pass_word, "field 'tv_forget_pass_word' and method 'onViewClicked'");
        target.tv_forget_pass_word = Utils.castView(view, R.id.tv_forget_pass_word, "field 'tv_forget_pass_word'", TextView.class);
        viewTvForgetPassWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'tv_login_by_code' and method 'onViewClicked'");
        target.tv_login_by_code = Utils.castView(view, R.id.tv_login_by_code, "field 'tv_login_by_code'", TextView.class);
        viewTvLoginByCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view has no field on the activity, so this binding's own reference is the only way
        // unbind can reach it.
        view = Utils.findRequiredView(source, R.id.view_7, "method 'onViewClicked'");
        viewClickOnly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByWordActivity target = this.target;
        // A second unbind, or one after a failed construction path, throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the activity's fields, so this binding no longer points at
        // the activity even while the cleanup below runs.
        this.target = null;

        // Nulling the activity's fields lets the view tree be released while the activity object
        // itself may still be referenced.
        target.iv_back = null;
        target.tv_title = null;
        target.scrollView = null;
        target.et_phone = null;
        target.et_password = null;
        target.iv_phone_delete = null;
        target.iv_password_delete = null;
        target.iv_show_password = null;
        target.tv_login_by_word = null;
        target.cbChoose = null;
        target.tv_privacy_agreement = null;
        target.tv_privacy_agreement2 = null;
        target.tv_forget_pass_word = null;
        target.tv_login_by_code = null;

        // The anonymous listeners hold the activity through the captured target, so each must be
        // removed from its view. Otherwise any view that outlives the screen would keep the
        // activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvPhoneDelete.setOnClickListener(null);
        viewIvPhoneDelete = null;
        viewIvPasswordDelete.setOnClickListener(null);
        viewIvPasswordDelete = null;
        viewIvShowPassword.setOnClickListener(null);
        viewIvShowPassword = null;
        viewTvLoginByWord.setOnClickListener(null);
        viewTvLoginByWord = null;
        viewTvPrivacyAgreement.setOnClickListener(null);
        viewTvPrivacyAgreement = null;
        viewTvPrivacyAgreement2.setOnClickListener(null);
        viewTvPrivacyAgreement2 = null;
        viewTvForgetPassWord.setOnClickListener(null);
        viewTvForgetPassWord = null;
        viewTvLoginByCode.setOnClickListener(null);
        viewTvLoginByCode = null;
        // The click-only view is detached like the others even though the activity never saw it as
        // a field.
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;
    }
}
