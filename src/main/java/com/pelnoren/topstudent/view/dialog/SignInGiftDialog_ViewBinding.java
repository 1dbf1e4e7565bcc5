/*
 * Connects SignInGiftDialog's eight view fields to the views with matching ids inside a source
 * view, and sets them back to null on unbind. Utils.findRequiredViewAsType makes the constructor
 * throw if an id is missing or has the wrong type, and the field name in the message shows which
 * one failed. unbind works only once, because a second call finds target already null.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class SignInGiftDialog_ViewBinding implements Unbinder {
  private SignInGiftDialog target;

  /**
   * Each lookup writes directly into the dialog's package-private fields, so those fields must not
   * be made private. Lookups run in field order, and the first failure stops the rest.
   */
  public SignInGiftDialog_ViewBinding(SignInGiftDialog target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.flexBox, "field 'mFlexBox'", FlexboxLayout.class);
    target.mRhesis = Utils.findRequiredViewAsType(source, R.id.rhesis, "field 'mRhesis'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", ImageView.class);
    target.mRhesisAuthor = Utils.findRequiredViewAsType(source, R.id.rhesis_author, "field 'mRhesisAuthor'", LinearLayout.class);
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.tagImg, "field 'mTagImg'", ImageView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'mTagText'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SignInGiftDialog target = this.target;
    // Clearing target before the fields is what marks the binding as used, so a repeated unbind
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mFlexBox = null;
    target.mRhesis = null;
    target.mAuthor = null;
    target.mReminderDialogRightBtn = null;
    target.mRhesisAuthor = null;
    target.mTagImg = null;
    target.mTagText = null;
  }
}
