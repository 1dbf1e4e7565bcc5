/*
 * Fills the dialog's view fields from its inflated layout and clears them again. The constructor
 * looks up seven ids in source and casts each one to its field type. Utils.findRequiredViewAsType
 * fails when an id is missing or has the wrong type, so the layout and the fields must stay in
 * step.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class JGPushChangeStuDialog_ViewBinding implements Unbinder {
  private JGPushChangeStuDialog target;

  public JGPushChangeStuDialog_ViewBinding(JGPushChangeStuDialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.mReminderTitle, "field 'mReminderTitle'", CustomFontTextView.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.mTagImg, "field 'mTagImg'", ImageView.class);
    target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.mReminderContent1, "field 'mReminderContent1'", CustomFontTextView.class);
    target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.mReminderContent2, "field 'mReminderContent2'", CustomFontTextView.class);
    target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogLeftBtn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogRightBtn, "field 'mReminderDialogRightBtn'", MyTextView.class);
  }

  @Override
  public void unbind() {
    JGPushChangeStuDialog target = this.target;
    // Guards against unbinding twice, since target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Nulling every field stops the dialog from holding references to its views after unbinding.
    target.mClose = null;
    target.mReminderTitle = null;
    target.mTagImg = null;
    target.mReminderContent1 = null;
    target.mReminderContent2 = null;
    target.mReminderDialogLeftBtn = null;
    target.mReminderDialogRightBtn = null;
  }
}
