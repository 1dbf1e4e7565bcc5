/*
 * Connects the privilege page's title and content views to its fields, failing when either is
 * missing, and clears both fields on unbind. unbind may run only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class BigVipPrivilegeFragment_ViewBinding implements Unbinder {
    private BigVipPrivilegeFragment target;

    public BigVipPrivilegeFragment_ViewBinding(BigVipPrivilegeFragment target, View source) {
        this.target = target;

        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        target.cftv_des = Utils.findRequiredViewAsType(source, R.id.cftv_des, "field 'cftv_des'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        BigVipPrivilegeFragment target = this.target;
        // target is nulled below, so calling unbind twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cftv_title = null;
        target.cftv_des = null;
    }
}
