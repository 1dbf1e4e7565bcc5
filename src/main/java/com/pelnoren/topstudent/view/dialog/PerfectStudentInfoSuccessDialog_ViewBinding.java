/*
 * Connects a PerfectStudentInfoSuccessDialog to the views of its layout. The constructor looks up
 * each view by id in the given root and stores it in the dialog's matching field, and unbind
 * clears those fields again. Every lookup is required, so a missing view, or one of the wrong
 * type, throws at binding time with the field's name in the message.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class PerfectStudentInfoSuccessDialog_ViewBinding implements Unbinder {
  private PerfectStudentInfoSuccessDialog target;

  public PerfectStudentInfoSuccessDialog_ViewBinding(PerfectStudentInfoSuccessDialog target,
      View source) {
    this.target = target;

    // mBg is stored as a plain View, so no type check applies to it, unlike the other fields.
    target.mBg = Utils.findRequiredView(source, R.id.iv_bg, "field 'mBg'");
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.remind_dialog_title, "field 'mReminderTitle'", CustomFontTextView.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.iv_red_packet_tag, "field 'mTagImg'", ImageView.class);
    target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_reminder_dialog_left_btn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", MyTextView.class);
    target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'mFlexBox'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    PerfectStudentInfoSuccessDialog target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks this binding as spent.
    this.target = null;

    target.mBg = null;
    target.mClose = null;
    target.mReminderTitle = null;
    target.mTagImg = null;
    target.mReminderDialogLeftBtn = null;
    target.mReminderDialogRightBtn = null;
    target.mFlexBox = null;
  }
}
