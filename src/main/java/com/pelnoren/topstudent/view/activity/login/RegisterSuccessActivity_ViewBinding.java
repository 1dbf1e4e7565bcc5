/*
 * Connects a RegisterSuccessActivity to its layout by attaching debounced click listeners to the
 * back view and the tvGoLogin view, which call onBackClicked and onClickedLogin; no activity
 * fields are assigned. unbind removes both listeners and throws IllegalStateException if called a
 * second time.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.umlink.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  /**
   * Both views are held only so unbind can remove their listeners.
   */
  private View backView;

  private View goLoginView;

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoLogin, "method 'onClickedLogin'");
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedLogin();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    backView.setOnClickListener(null);
    backView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
