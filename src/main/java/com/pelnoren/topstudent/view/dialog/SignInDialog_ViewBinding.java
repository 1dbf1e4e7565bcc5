/*
 * ButterKnife binding for SignInDialog that finds its eight bound views by id in source, casts
 * each to its field type and assigns it. No listeners are attached, since the dialog wires its own
 * clicks in initListeners. unbind nulls every field once and throws on a second call.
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

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  public SignInDialog_ViewBinding(SignInDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or of
    // another type.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.mReminderTitle, "field 'mReminderTitle'", TextView.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.mTagImg, "field 'mTagImg'", ImageView.class);
    target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.mReminderContent1, "field 'mReminderContent1'", CustomFontTextView.class);
    // mReminderContent2 must be a MyTextView in the layout, unlike the other text fields.
    target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.mReminderContent2, "field 'mReminderContent2'", MyTextView.class);
    target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogLeftBtn, "field 'mReminderDialogLeftBtn'", ImageView.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogRightBtn, "field 'mReminderDialogRightBtn'", ImageView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.mTagText, "field 'mTagText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SignInDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mReminderTitle = null;
    target.mTagImg = null;
    target.mReminderContent1 = null;
    target.mReminderContent2 = null;
    target.mReminderDialogLeftBtn = null;
    target.mReminderDialogRightBtn = null;
    target.mTagText = null;
  }
}
