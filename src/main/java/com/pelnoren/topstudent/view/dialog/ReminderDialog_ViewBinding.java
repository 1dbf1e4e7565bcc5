/*
 * Binds ReminderDialog's eight view fields for ButterKnife. The constructor resolves each id in
 * source and stores the view on the dialog, and unbind nulls the same fields. No click listeners
 * are set here, since ReminderDialog attaches its own in onCreate.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class ReminderDialog_ViewBinding implements Unbinder  {
    private ReminderDialog target;

    public ReminderDialog_ViewBinding(ReminderDialog target, View source) {
        this.target = target;
        // The background is fetched with findRequiredView and no type check, matching the dialog's
        // plain View field. The other lookups are checked against their declared class and throw
        // if the type differs.
        target.mBg = Utils.findRequiredView(source, R.id._bg, "field 'mBg'");
        target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
        target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'mReminderTitle'", CustomFontTextView.class);
        target.mTagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'mTagImg'", ImageView.class);
        target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.reminder_content_1, "field 'mReminderContent1'", CustomFontTextView.class);
        target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.reminder_content_2, "field 'mReminderContent2'", CustomFontTextView.class);
        target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_left_btn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
        target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", MyTextView.class);
    }

    @Override
    public void unbind() {
        ReminderDialog target = this.target;
        // Clearing target before the fields makes any second unbind throw instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBg = null;
        target.mClose = null;
        target.mReminderTitle = null;
        target.mTagImg = null;
        target.mReminderContent1 = null;
        target.mReminderContent2 = null;
        target.mReminderDialogLeftBtn = null;
        target.mReminderDialogRightBtn = null;
    }
}
