/*
 * Assigns ChangeTimePopupView.recyclerView from the R.id.recyclerView view in source, as
 * ButterKnife.bind() expects. unbind() clears the field and the target. A second call throws
 * IllegalStateException.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * @description :选择时间弹框
 */
public class ChangeTimePopupView_ViewBinding implements Unbinder {

    private ChangeTimePopupView target;

    public ChangeTimePopupView_ViewBinding(ChangeTimePopupView target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChangeTimePopupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
