/*
 * Binds the three views of a BeansHistoryDialog by id and nulls them again on unbind.
 * ButterKnife.bind in the dialog's onCreate instantiates this class, which is why initViews can
 * use the fields right after.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class BeansHistoryDialog_ViewBinding implements Unbinder {
    private BeansHistoryDialog target;

    public BeansHistoryDialog_ViewBinding(BeansHistoryDialog target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
        target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mMsgCount'", TextView.class);
    }

    @Override
    public void unbind() {
        BeansHistoryDialog target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mBack = null;
        target.mMsgCount = null;
    }
}
