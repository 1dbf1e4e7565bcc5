/*
 * Attaches each of SignInRuleDialog's eight bound view fields to the view with the matching id
 * inside the source view, checking each view's type, and sets them all back to null on unbind. If
 * an id is missing or the view has the wrong class, the constructor throws and the message names
 * the field. Earlier fields are left already assigned when that happens. unbind may be called
 * once; a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class SignInRuleDialog_ViewBinding implements Unbinder {
  private SignInRuleDialog target;

  /**
   * Lookups run in field order and stop at the first failure.
   */
  public SignInRuleDialog_ViewBinding(SignInRuleDialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'mReminderTitle'", TextView.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.tagImg, "field 'mTagImg'", ImageView.class);
    target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.reminder_content1, "field 'mReminderContent1'", CustomFontTextView.class);
    // The second content view is bound as MyTextView, so the layout must declare that class or a
    // subclass for this id.
    target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.reminder_content2, "field 'mReminderContent2'", MyTextView.class);
    target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_left_btn, "field 'mReminderDialogLeftBtn'", ImageView.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'mTitleText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SignInRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above catches any repeated call.
    this.target = null;

    target.mClose = null;
    target.mReminderTitle = null;
    target.mTagImg = null;
    target.mReminderContent1 = null;
    target.mReminderContent2 = null;
    target.mReminderDialogLeftBtn = null;
    target.mReminderDialogRightBtn = null;
    target.mTitleText = null;
  }
}
