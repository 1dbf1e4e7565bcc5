/*
 * Butter Knife binding for the fragment. The constructor looks up the required RecyclerView by id
 * in the given root view and stores it in the fragment's recyclerView field. unbind clears that
 * field and its own target, so a second unbind throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ExamListStudyOverlordFragment_ViewBinding implements Unbinder {
    private ExamListStudyOverlordFragment target;

    public ExamListStudyOverlordFragment_ViewBinding(ExamListStudyOverlordFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExamListStudyOverlordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
