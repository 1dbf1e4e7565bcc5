/*
 * Fills the eleven @BindView fields of BeanAndCouponsUnlockDialog from its inflated layout and
 * nulls them again on unbind. Only field lookups happen here; the dialog attaches its own click
 * handlers in bindClickListeners after binding. Construction throws if any listed id is missing or
 * has another view type, and unbind may run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BeanAndCouponsUnlockDialog_ViewBinding implements Unbinder {
    private BeanAndCouponsUnlockDialog target;

    public BeanAndCouponsUnlockDialog_ViewBinding(BeanAndCouponsUnlockDialog target, View source) {
        this.target = target;

        // No lookup depends on another, so their order does not matter. Each failure names its
        // field in the exception message.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", CustomFontTextView.class);
        target.ivAddBeans = Utils.findRequiredViewAsType(source, R.id.iv_add_beans, "field 'ivAddBeans'", ImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", CustomFontTextView.class);
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", MyTextView.class);
        target.mtv_option2_1 = Utils.findRequiredViewAsType(source, R.id.mtv_option2_1, "field 'mtv_option2_1'", MyTextView.class);
        target.mtv_option2_2 = Utils.findRequiredViewAsType(source, R.id.mtv_option2_2, "field 'mtv_option2_2'", MyTextView.class);
        target.mtv_option3_1 = Utils.findRequiredViewAsType(source, R.id.mtv_option3_1, "field 'mtv_option3_1'", MyTextView.class);
        target.mtv_option3_2 = Utils.findRequiredViewAsType(source, R.id.mtv_option3_2, "field 'mtv_option3_2'", MyTextView.class);
        target.cl_option3 = Utils.findRequiredViewAsType(source, R.id.cl_option3, "field 'cl_option3'", ConstraintLayout.class);
        target.cftv_more = Utils.findRequiredViewAsType(source, R.id.cftv_more, "field 'cftv_more'", CustomFontTextView.class);


    }

    @Override
    public void unbind() {
        BeanAndCouponsUnlockDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeat unbind fails the null check instead of
        // running again.
        this.target = null;

        // Drops the dialog's references to the bound views.
        target.ivClose = null;
        target.tvBeans = null;
        target.ivAddBeans = null;
        target.tvInfo = null;
        target.tvInfo2 = null;
        target.mtv_option2_1 = null;
        target.mtv_option2_2 = null;
        target.mtv_option3_1 = null;
        target.mtv_option3_2 = null;
        target.cl_option3 = null;
        target.cftv_more = null;

    }
}
