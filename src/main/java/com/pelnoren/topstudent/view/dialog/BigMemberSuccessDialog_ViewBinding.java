/*
 * Binds the action button, close icon and count text of a BigMemberSuccessDialog by id and clears
 * them on unbind. setCount checks cftv_count for null to tell whether this binding has run.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BigMemberSuccessDialog_ViewBinding implements Unbinder {
    private BigMemberSuccessDialog target;

    public BigMemberSuccessDialog_ViewBinding(BigMemberSuccessDialog target, View source) {
        this.target = target;

        // A missing id or a wrong view class fails here with the quoted field name.
        target.mtv_experience = Utils.findRequiredViewAsType(source, R.id.mtv_experience, "field 'mtv_experience'", MyTextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.cftv_count = Utils.findRequiredViewAsType(source, R.id.cftv_count, "field 'cftv_count'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        BigMemberSuccessDialog target = this.target;
        // A null target marks the bindings as cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtv_experience = null;
        target.iv_close = null;
        target.cftv_count = null;
    }
}
