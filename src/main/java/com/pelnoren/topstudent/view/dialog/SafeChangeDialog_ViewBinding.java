/*
 * Assigns SafeChangeDialog's seven view fields, from the close icon to the two buttons, by looking
 * up each id in source, and sets them back to null on unbind. No click listeners are attached
 * here, because the dialog sets those itself. A missing id or a view of the wrong type fails
 * during binding.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class SafeChangeDialog_ViewBinding implements Unbinder {
  private SafeChangeDialog target;

  @UiThread
  public SafeChangeDialog_ViewBinding(SafeChangeDialog target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so an error points at the view that is
    // missing.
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
    SafeChangeDialog target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mReminderTitle = null;
    target.mTagImg = null;
    target.mReminderContent1 = null;
    target.mReminderContent2 = null;
    target.mReminderDialogLeftBtn = null;
    target.mReminderDialogRightBtn = null;
  }
}
