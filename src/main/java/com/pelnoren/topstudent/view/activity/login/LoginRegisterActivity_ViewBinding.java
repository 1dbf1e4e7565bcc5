/*
 * Connects LoginRegisterActivity to its layout. The constructor finds the login and register text
 * views in the source view, stores them in the activity's fields and routes their clicks to the
 * activity's handlers. unbind undoes all of this, once.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  /**
   * Kept so that unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View viewMtvLogin;

  private View viewMtvRegister;

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_login, "field 'mtvLogin' and method 'onClickedLogin'");
    target.mtvLogin = Utils.castView(view, R.id.mtv_login, "field 'mtvLogin'", MyTextView.class);
    viewMtvLogin = view;
    // The debouncing listener forwards a click to onClickedLogin. The register view below is wired
    // the same way to onClickedRegister.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_register, "field 'mtvRegister' and method 'onClickedRegister'");
    target.mtvRegister = Utils.castView(view, R.id.mtv_register, "field 'mtvRegister'", MyTextView.class);
    viewMtvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvLogin = null;
    target.mtvRegister = null;

    viewMtvLogin.setOnClickListener(null);
    viewMtvLogin = null;
    viewMtvRegister.setOnClickListener(null);
    viewMtvRegister = null;
  }
}
