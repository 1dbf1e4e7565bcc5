/*
 * Looks up rcv_appellation in the fragment's layout and stores it in rcvAppellation. unbind sets
 * that field to null and throws if the binding was already cleared.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AppellationListFragment_ViewBinding implements Unbinder {
    private AppellationListFragment target;

    public AppellationListFragment_ViewBinding(AppellationListFragment target, View source) {
        this.target = target;

        target.rcvAppellation = Utils.findRequiredViewAsType(source, R.id.rcv_appellation, "field 'rcvAppellation'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppellationListFragment target = this.target;
        // Clearing target to null is what makes a second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvAppellation = null;
    }
}
