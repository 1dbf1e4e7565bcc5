/*
 * Binds StarShowView's mFlexBox to the flex_box view under the source view and sets it back to
 * null on unbind.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelnoren.topstudent.R;

public class StarShowView_ViewBinding implements Unbinder {
    private StarShowView target;

    @UiThread
    public StarShowView_ViewBinding(StarShowView target, View source) {
        this.target = target;

        target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'mFlexBox'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarShowView target = this.target;
        // A repeated unbind throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlexBox = null;
    }
}
