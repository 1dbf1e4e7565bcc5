/*
 * Finds the five views that LoginSafetyVerificationActivity uses and stores them in its fields. If
 * a view is missing or has another type, it fails with a message naming the field. unbind clears
 * the fields again, and only once.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class LoginSafetyVerificationActivity_ViewBinding implements Unbinder {
  private LoginSafetyVerificationActivity target;

  public LoginSafetyVerificationActivity_ViewBinding(LoginSafetyVerificationActivity target,
      View source) {
    this.target = target;

    // The title id comes from the XPopup extension library's R class, not from this app's.
    target.tv_title = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_login_by_code = Utils.findRequiredViewAsType(source, R.id.tv_login_by_code, "field 'tv_login_by_code'", TextView.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginSafetyVerificationActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_login_by_code = null;
    target.et_verify_code = null;
    target.box = null;
    target.ivBack = null;
  }
}
