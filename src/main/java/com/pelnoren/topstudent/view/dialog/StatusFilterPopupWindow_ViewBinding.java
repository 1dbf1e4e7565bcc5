/*
 * Connects StatusFilterPopupWindow to its inflated layout. The constructor looks up the required
 * recyclerView by id and assigns it to the target, and unbind clears that reference.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class StatusFilterPopupWindow_ViewBinding implements Unbinder {
    private StatusFilterPopupWindow target;

    public StatusFilterPopupWindow_ViewBinding(StatusFilterPopupWindow target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StatusFilterPopupWindow target = this.target;
        // The target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
