/*
 * Binds the views of LoginByCodeActivity's inflated layout into the activity's fields and sends
 * clicks from eight of those views to the activity's single onViewClicked method. The constructor
 * must run after the layout exists, since every lookup is required and fails on a missing id. Each
 * clickable view is also kept in a field of this class, so unbind can detach its listener later.
 * unbind is a one-shot call that nulls the activity fields and listeners, and it refuses a second
 * run.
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
import com.pelnoren.topstudent.R;

/**
 * Holds the activity plus every view it registered a click listener on, because unbind needs those
 * views even when the activity has no field for them.
 */
public class LoginByCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect that it
   * already ran.
   */
  private LoginByCodeActivity target;

  /**
   * Stored only so unbind can clear this view's click listener, since that listener keeps a
   * reference to the activity.
   */
  private View viewIvBack;

  private View viewIvPhoneDelete;

  private View viewIvVerifyCodeDelete;

  private View viewTvLoginByCode;

  private View viewTvPrivacyAgreement;

  private View viewTvPrivacyAgreement2;

  private View viewTvLoginByWord;

  private View viewOtherLogin;

  /**
   * Every lookup below is required, so a layout without one of these ids throws, and the quoted
   * description names the field or method in that error.
   */
  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // All listeners forward to the same onViewClicked, which tells the sources apart by view id,
    // and the debouncing base filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two ids come from other resource classes, so the layout must contain views carrying
    // those exact ids or the required lookup fails.
    target.tv_title = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.umeng.umlink.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    // Each clickable field repeats the same three steps: find the view, cast it to the field type
    // (which throws on a mismatch), then keep it for unbind and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'iv_phone_delete' and method 'onViewClicked'");
    target.iv_phone_delete = Utils.castView(view, R.id.iv_phone_delete, "field 'iv_phone_delete'", ImageView.class);
    viewIvPhoneDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_code_delete, "field 'iv_verify_code_delete' and method 'onViewClicked'");
    target.iv_verify_code_delete = Utils.castView(view, R.id.iv_verify_code_delete, "field 'iv_verify_code_delete'", ImageView.class);
    viewIvVerifyCodeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'tv_login_by_code' and method 'onViewClicked'");
    target.tv_login_by_code = Utils.castView(view, R.id.tv_login_by_code, "field 'tv_login_by_code'", TextView.class);
    viewTvLoginByCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound as a field only; no listener is attached, so the activity reads its
    // checked state itself.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
    target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2' and method 'onViewClicked'");
    target.tv_privacy_agreement2 = Utils.castView(view, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2'", TextView.class);
    viewTvPrivacyAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click listener but no activity field, so only viewTvLoginByWord keeps a
    // reference to it.
    view = Utils.findRequiredView(source, com.lxj.xpopupext.R.id.tv_go_login_word, "method 'onViewClicked'");
    viewTvLoginByWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same listener-only binding as above; viewOtherLogin is the sole holder of this view.
    view = Utils.findRequiredView(source, com.lxj.xpopupext.R.id.login_by_key, "method 'onViewClicked'");
    viewOtherLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the activity fields assigned in the constructor; the two listener-only views
    // never had a field.
    target.iv_back = null;
    target.tv_title = null;
    target.scrollView = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.iv_phone_delete = null;
    target.iv_verify_code_delete = null;
    target.tv_login_by_code = null;
    target.cbChoose = null;
    target.tv_privacy_agreement = null;
    target.tv_privacy_agreement2 = null;

    // Removing each listener before dropping the view reference breaks the listener's link back to
    // the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPhoneDelete.setOnClickListener(null);
    viewIvPhoneDelete = null;
    viewIvVerifyCodeDelete.setOnClickListener(null);
    viewIvVerifyCodeDelete = null;
    viewTvLoginByCode.setOnClickListener(null);
    viewTvLoginByCode = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvPrivacyAgreement2.setOnClickListener(null);
    viewTvPrivacyAgreement2 = null;
    viewTvLoginByWord.setOnClickListener(null);
    viewTvLoginByWord = null;
    viewOtherLogin.setOnClickListener(null);
    viewOtherLogin = null;
  }
}
