/*
 * Attaches a PerfectStudentNameDialog to its layout. The constructor finds each of the four views
 * by id in the source root, checks its type and assigns it to the dialog's field, throwing with
 * the field name if one is missing. unbind releases those fields and may run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class PerfectStudentNameDialog_ViewBinding implements Unbinder {
  private PerfectStudentNameDialog target;

  public PerfectStudentNameDialog_ViewBinding(PerfectStudentNameDialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CustomFontTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", MyTextView.class);
  }

  @Override
  public void unbind() {
    PerfectStudentNameDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.tvContent = null;
    target.etName = null;
    target.mReminderDialogRightBtn = null;
  }
}
