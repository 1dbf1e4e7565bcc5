/*
 * Binds the views of the password-change screen's layout onto fields of a
 * ModifyPasswordNewActivity and routes their clicks back to it, using the ButterKnife Unbinder
 * contract. The constructor looks up every view under a given root and assigns it to the activity,
 * and for nine of them also installs a click listener. unbind releases all of this and may run
 * only once per binding; a second call throws. The activity must not use the bound fields before
 * the constructor runs or after unbind.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * Each instance serves one activity at a time; a new binding is needed after unbind.
 */
public class ModifyPasswordNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that the bindings were
     * already cleared.
     */
    private ModifyPasswordNewActivity target;

    /**
     * These nine views are kept only so that unbind can remove their click listeners without
     * searching the layout again.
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

    /**
     * Source must already contain the inflated layout, because every lookup here is required. A
     * missing id or a view of the wrong class throws at once, with the quoted description in the
     * message, so the binding never ends up half filled.
     */
    public ModifyPasswordNewActivity_ViewBinding(final ModifyPasswordNewActivity target, View source) {
        this.target = target;

        View view;
        // The plain view is fetched first so the same reference can be cast into the field, stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // castView checks that the view is an ImageView. A layout change to another widget class
        // fails here rather than at a later field access.
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished being handled. This stops a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are bound with findRequiredViewAsType, which does the lookup
        // and the type check in one call and keeps no separate reference.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // This id comes from a different R class than the other lookups, so the lookup succeeds
        // only if that constant matches an id in the inflated layout.
        target.scrollView = Utils.findRequiredViewAsType(source, com.umeng.umlink.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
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
    }

    @Override
    public void unbind() {
        // The field is read into a local first so it can be nulled before the cleanup below.
        ModifyPasswordNewActivity target = this.target;
        // Calling unbind twice fails here, before anything is touched, instead of causing a
        // NullPointerException partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means it no longer holds the views, so any use of them
        // after unbind fails fast.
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

        // Each anonymous listener holds the activity captured by the constructor. Clearing the
        // listeners breaks that link from the views back to the activity, and then the stored
        // views are dropped too.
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
    }
}
