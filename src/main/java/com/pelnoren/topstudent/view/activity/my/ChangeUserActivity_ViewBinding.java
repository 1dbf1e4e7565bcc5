/*
 * Binds the activity's five @BindView fields by looking each id up in the source view and casting
 * it to the field's type. findRequiredViewAsType fails when a view is missing or has a different
 * type. unbind clears the fields and the target reference.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class ChangeUserActivity_ViewBinding implements Unbinder {
  private ChangeUserActivity target;

  public ChangeUserActivity_ViewBinding(ChangeUserActivity target, View source) {
    this.target = target;

    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", ConstraintLayout.class);
    target.mPerfectStudentBack = Utils.findRequiredViewAsType(source, R.id.mPerfectStudentBack, "field 'mPerfectStudentBack'", ImageView.class);
    target.perfectTitle = Utils.findRequiredViewAsType(source, R.id.perfectTitle, "field 'perfectTitle'", CustomFontTextView.class);
    target.perfectTitleJump = Utils.findRequiredViewAsType(source, R.id.perfectTitleJump, "field 'perfectTitleJump'", CustomFontTextView.class);
    target.mPerfectStudentInfoTitle = Utils.findRequiredViewAsType(source, R.id.mPerfectStudentInfoTitle, "field 'mPerfectStudentInfoTitle'", ConstraintLayout.class);
  }

  /**
   * Nulls the target first, so a second call finds it null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    ChangeUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.mPerfectStudentBack = null;
    target.perfectTitle = null;
    target.perfectTitleJump = null;
    target.mPerfectStudentInfoTitle = null;
  }
}
