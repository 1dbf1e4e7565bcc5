/*
 * Assigns ChangeSubjectPopupView.recyclerView from the R.id.recyclerView view in source, with the
 * constructor shape ButterKnife.bind() looks up. unbind() clears the field and the target. Calling
 * it a second time throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

/**
 * @description :换课弹框
 */
public class ChangeSubjectPopupView_ViewBinding implements Unbinder {

    private ChangeSubjectPopupView target;

    public ChangeSubjectPopupView_ViewBinding(ChangeSubjectPopupView target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChangeSubjectPopupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
