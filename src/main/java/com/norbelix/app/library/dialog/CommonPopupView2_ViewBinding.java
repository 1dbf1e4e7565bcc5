/*
 * Connects CommonPopupView2's annotated fields to the views in its inflated layout, and later
 * releases them. ButterKnife.bind(this) in CommonPopupView2.onCreate finds this class by name and
 * calls the constructor with the popup and its root view. unbind clears the same nine fields
 * again.
 */
package com.norbelix.app.library.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class CommonPopupView2_ViewBinding implements Unbinder {
    private CommonPopupView2 target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException when a view is missing from source
     * or has the wrong type, and the quoted field name goes into the message.
     */
    public CommonPopupView2_ViewBinding(CommonPopupView2 target, View source) {
        this.target = target;

        target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
        target.mReminderTitle = Utils.findRequiredViewAsType(source, R.id.mReminderTitle, "field 'mReminderTitle'", CustomFontTextView.class);
        target.mTagImg = Utils.findRequiredViewAsType(source, R.id.mTagImg, "field 'mTagImg'", ImageView.class);
        target.mReminderContent = Utils.findRequiredViewAsType(source, R.id.mReminderContent, "field 'mReminderContent'", CustomFontTextView.class);
        target.mFlImage = Utils.findRequiredViewAsType(source, R.id.mFlImage, "field 'mFlImage'", FrameLayout.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
        target.mReminderDialogLeftBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogLeftBtn, "field 'mReminderDialogLeftBtn'", MyTextView.class);
        target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogRightBtn, "field 'mReminderDialogRightBtn'", MyTextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    }

    /**
     * target is cleared first, so a second call throws. The fields are set to null so the popup no
     * longer holds its views.
     */
    @Override
    public void unbind() {
        CommonPopupView2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mReminderTitle = null;
        target.mTagImg = null;
        target.mReminderContent = null;
        target.mFlImage = null;
        target.mImage = null;
        target.mReminderDialogLeftBtn = null;
        target.mReminderDialogRightBtn = null;
        target.tvHelp = null;
    }
}
