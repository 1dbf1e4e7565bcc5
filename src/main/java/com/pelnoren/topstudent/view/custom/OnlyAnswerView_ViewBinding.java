/*
 * Connects OnlyAnswerView's mFlexBox field to the flex_box view found under the given source view,
 * and sets it back to null on unbind.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnoren.topstudent.R;

public class OnlyAnswerView_ViewBinding implements Unbinder {
    private OnlyAnswerView target;

    @UiThread
    public OnlyAnswerView_ViewBinding(OnlyAnswerView target, View source) {
        this.target = target;

        // Throws, naming the field, when source has no flex_box view or that view is not a
        // FlexboxLayout.
        target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'mFlexBox'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlyAnswerView target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlexBox = null;
    }
}
