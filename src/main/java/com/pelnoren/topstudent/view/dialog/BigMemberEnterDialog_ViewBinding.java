/*
 * Binds the close icon, content text and two buttons of a BigMemberEnterDialog by id, and nulls
 * them on unbind. The dialog's updateViews and setListeners read these fields, so both must run
 * after binding. onCreate ensures this by calling ButterKnife.bind first.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BigMemberEnterDialog_ViewBinding implements Unbinder {
    private BigMemberEnterDialog target;

    public BigMemberEnterDialog_ViewBinding(BigMemberEnterDialog target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is absent or the view has
        // another class.
        target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
        target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.reminder_content1, "field 'mReminderContent1'", CustomFontTextView.class);
        target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_left_btn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
        target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.reminder_dialog_right_btn, "field 'mReminderDialogRightBtn'", MyTextView.class);
    }

    @Override
    public void unbind() {
        BigMemberEnterDialog target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mReminderContent1 = null;
        target.mReminderDialogLeftBtn = null;
        target.mReminderDialogRightBtn = null;
    }
}
