/*
 * Connects VipAndBeanRechargeDialog's four view fields to the views in its layout when
 * ButterKnife.bind runs in onCreate. No click handling is wired here, because the dialog sets its
 * own listeners in bindListeners. unbind clears the fields and throws if the bindings were already
 * cleared.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class VipAndBeanRechargeDialog_ViewBinding implements Unbinder {
    private VipAndBeanRechargeDialog target;

    public VipAndBeanRechargeDialog_ViewBinding(VipAndBeanRechargeDialog target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or is not of the given class.
        target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
        target.cftv_content = Utils.findRequiredViewAsType(source, R.id.cftv_content, "field 'cftv_content'", CustomFontTextView.class);
        target.mtv_option1 = Utils.findRequiredViewAsType(source, R.id.mtv_option1, "field 'mtv_option1'", MyTextView.class);
        target.mtv_option2 = Utils.findRequiredViewAsType(source, R.id.mtv_option2, "field 'mtv_option2'", MyTextView.class);
    }

    @Override
    public void unbind() {
        VipAndBeanRechargeDialog target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.cftv_content = null;
        target.mtv_option1 = null;
        target.mtv_option2 = null;
    }
}
