/*
 * Wires a RegisterActivity to its layout. The constructor finds each required view, stores the
 * form widgets in the activity's fields, and attaches debounced click listeners that call the
 * matching handler methods. Clicked views are also kept in private fields so unbind can detach
 * each listener and null each activity field. unbind may run only once; a second call throws.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.umlink.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each View field below holds a clicked view solely so unbind can remove its listener.
   */
  private View nextView;

  private View getCodeView;

  private View privacyAgreementView;

  private View deleteView;

  private View privacyAgreement2View;

  private View backView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    // One lookup serves both the field and the click listener; castView then checks that it is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap does not call
    // onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClickeGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickeGetCode();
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
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.flDelete, "field 'flDelete' and method 'onClickedDelete'");
    target.flDelete = Utils.castView(view, R.id.flDelete, "field 'flDelete'", FrameLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedDelete();
      }
    });
    // back and tv_privacy_agreement2 have no field in the activity, so they are only looked up and
    // given listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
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
    // Reading target into a local and nulling the field first makes a second unbind throw rather
    // than repeat the work.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that reads them later, such as the
    // scroll animation, must expect null.
    target.cbChoose = null;
    target.btnNext = null;
    target.btnGetCode = null;
    target.tv_privacy_agreement = null;
    target.etInvitationCode = null;
    target.etCode = null;
    target.etPhone = null;
    target.scrollView = null;
    target.flDelete = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    nextView.setOnClickListener(null);
    nextView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyAgreement2View.setOnClickListener(null);
    privacyAgreement2View = null;
  }
}
