/*
 * Binds the three password boxes and the title into ModifyPasswordActivity, and wires btnOk and
 * btn_back to onClickedBtnOk and onClickedBack through debouncing listeners. Each button calls its
 * own no-argument method, so no view is forwarded and no id switch is needed. unbind clears the
 * bound fields and both listeners, and throws if it is called a second time.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there is what makes a repeated call throw.
   */
  private ModifyPasswordActivity target;

  /**
   * The OK button, held only so unbind can remove its listener.
   */
  private View viewOk;

  private View viewBack;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View because only its click is used, and the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClickedBtnOk'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedBtnOk();
      }
    });
    // The back button is bound the same way, with its own handler instead of a shared one.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickedBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Throws when bindings were already cleared, so a double unbind is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views from this binding.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
