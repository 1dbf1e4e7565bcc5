/*
 * Wires a PreviewVideoSubmitDialog to its layout through ButterKnife. The constructor looks up six
 * views in the source view by id and stores them in the dialog's fields, and unbind later clears
 * those same fields. Each lookup is required, so every id must exist in the inflated layout before
 * this binding is created.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class PreviewVideoSubmitDialog_ViewBinding implements Unbinder  {
    private PreviewVideoSubmitDialog target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when an id
     * is absent or the view is not of the given class, so a layout change fails here at bind time
     * rather than later at first use.
     */
    public PreviewVideoSubmitDialog_ViewBinding(PreviewVideoSubmitDialog target, View source) {
        this.target = target;
        target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
        target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'mReminderTitle'", CustomFontTextView.class);
        target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.reminder_content_1, "field 'mReminderContent1'", CustomFontTextView.class);
        target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.reminder_content_2, "field 'mReminderContent2'", CustomFontTextView.class);
        target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_left_btn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
        target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", MyTextView.class);
    }

    @Override
    public void unbind() {
        PreviewVideoSubmitDialog target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mClose = null;
        target.mReminderTitle = null;
        target.mReminderContent1 = null;
        target.mReminderContent2 = null;
        target.mReminderDialogLeftBtn = null;
        target.mReminderDialogRightBtn = null;
    }
}
