/*
 * Binds the six views of TrueOrFalseQuestionView by id under the source view: the two option rows,
 * each with its icon and label. All six fields are set back to null on unbind.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class TrueOrFalseQuestionView_ViewBinding implements Unbinder {
    private TrueOrFalseQuestionView target;

    @UiThread
    public TrueOrFalseQuestionView_ViewBinding(TrueOrFalseQuestionView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the source lacks that id or the view has
        // another type, so the layout must contain all six.
        target.mChooseItem1 = Utils.findRequiredViewAsType(source, R.id.choose_item_1, "field 'mChooseItem1'", LinearLayout.class);
        target.mImgItemTrue = Utils.findRequiredViewAsType(source, R.id.img_item_true, "field 'mImgItemTrue'", ImageView.class);
        target.mItemTrue = Utils.findRequiredViewAsType(source, R.id.item_true, "field 'mItemTrue'", TextView.class);
        target.mChooseItem2 = Utils.findRequiredViewAsType(source, R.id.choose_item_2, "field 'mChooseItem2'", LinearLayout.class);
        target.mImgItemFalse = Utils.findRequiredViewAsType(source, R.id.img_item_false, "field 'mImgItemFalse'", ImageView.class);
        target.mItemFalse = Utils.findRequiredViewAsType(source, R.id.item_false, "field 'mItemFalse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrueOrFalseQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above rather than clear
        // the fields again.
        this.target = null;

        target.mChooseItem1 = null;
        target.mImgItemTrue = null;
        target.mItemTrue = null;
        target.mChooseItem2 = null;
        target.mImgItemFalse = null;
        target.mItemFalse = null;
    }
}
