/*
 * Attaches the six views of a CommonSimplePopupView layout to its fields by ID through
 * ButterKnife, and detaches them again. Each lookup throws if the ID is absent or the view has
 * another type, so a layout lacking any of them fails at bind time. Unlike the CommonPopupView
 * binding, it has no tag image or help view.
 */
package com.norbelix.app.library.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class CommonSimplePopupView_ViewBinding implements Unbinder {
    private CommonSimplePopupView target;

    /**
     * Fields are filled in order, and a failing lookup stops the rest, leaving them null.
     */
    public CommonSimplePopupView_ViewBinding(CommonSimplePopupView target, View source) {
       this.target = target;

       target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
       target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.mReminderTitle, "field 'mReminderTitle'", CustomFontTextView.class);
       target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.mReminderContent1, "field 'mReminderContent1'", CustomFontTextView.class);
       target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.mReminderContent2, "field 'mReminderContent2'", CustomFontTextView.class);
       target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogLeftBtn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
       target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogRightBtn, "field 'mReminderDialogRightBtn'", MyTextView.class);
    }

    @Override
    public void unbind() {
       CommonSimplePopupView target = this.target;
       // Unbinding twice throws IllegalStateException because the first call already cleared
       // target.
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
