/*
 * Connects a CommonPopupView to the views in its inflated layout by ID through ButterKnife, and
 * later releases them. The constructor fills eight fields on the target. findRequiredViewAsType
 * throws if a view is missing or has another type, so the layout must contain every listed ID.
 * unbind nulls the same eight fields and may run only once per binding.
 */
package com.norbelix.app.library.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class CommonPopupView_ViewBinding implements Unbinder {
    private CommonPopupView target;

    /**
     * Lookups run in field order and stop at the first missing view, leaving the later fields
     * unset.
     */
    public CommonPopupView_ViewBinding(CommonPopupView target, View source) {
       this.target = target;

       target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
       target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.mReminderTitle, "field 'mReminderTitle'", com.norbelix.app.library.view.CustomFontTextView.class);
       target.mTagImg = Utils.findRequiredViewAsType(source, R.id.mTagImg, "field 'mTagImg'", ImageView.class);
       target.mReminderContent1 = Utils.findRequiredViewAsType(source, R.id.mReminderContent1, "field 'mReminderContent1'", com.norbelix.app.library.view.CustomFontTextView.class);
       target.mReminderContent2 = Utils.findRequiredViewAsType(source, R.id.mReminderContent2, "field 'mReminderContent2'", com.norbelix.app.library.view.CustomFontTextView.class);
       target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogLeftBtn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
       target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogRightBtn, "field 'mReminderDialogRightBtn'", MyTextView.class);
        // The help view is required too, so a layout without tvHelp fails here even though the
        // other seven views were found.
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    }

    @Override
    public void unbind() {
       CommonPopupView target = this.target;
       // A second unbind finds target already null and throws IllegalStateException.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
       this.target = null;

       target.mClose = null;
       target.mReminderTitle = null;
       target.mTagImg = null;
       target.mReminderContent1 = null;
       target.mReminderContent2 = null;
       target.mReminderDialogLeftBtn = null;
       target.mReminderDialogRightBtn = null;
       target.tvHelp = null;
    }
}
