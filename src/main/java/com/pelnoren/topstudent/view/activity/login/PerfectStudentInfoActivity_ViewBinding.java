/*
 * Assigns PerfectStudentInfoActivity's five @BindView fields from views found in the given source
 * view by id, and unbind clears them again.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class PerfectStudentInfoActivity_ViewBinding implements Unbinder {
  private PerfectStudentInfoActivity target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * naming the field in the message, so this must run after the activity's layout is in place.
   */
  public PerfectStudentInfoActivity_ViewBinding(PerfectStudentInfoActivity target, View source) {
    this.target = target;

    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", ConstraintLayout.class);
    target.mPerfectStudentBack = Utils.findRequiredViewAsType(source, R.id.perfect_student_back, "field 'mPerfectStudentBack'", ImageView.class);
    target.perfectTitle = Utils.findRequiredViewAsType(source, R.id.perfect_title, "field 'perfectTitle'", CustomFontTextView.class);
    target.perfectTitleJump = Utils.findRequiredViewAsType(source, R.id.perfect_title_jump, "field 'perfectTitleJump'", CustomFontTextView.class);
    target.mPerfectStudentInfoTitle = Utils.findRequiredViewAsType(source, R.id.perfect_student_info_title, "field 'mPerfectStudentInfoTitle'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PerfectStudentInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootView = null;
    target.mPerfectStudentBack = null;
    target.perfectTitle = null;
    target.perfectTitleJump = null;
    target.mPerfectStudentInfoTitle = null;
  }
}
