/*
 * Binds MainMessageFragment's recyclerView and smartRefreshLayout to the views with ids
 * recyclerView and refreshLayout, and fails at construction if either id is missing; unbind clears
 * both fields.
 */
package com.pelnoren.topstudent.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class MainMessageFragment_ViewBinding implements Unbinder {
    private MainMessageFragment target;

    public MainMessageFragment_ViewBinding(MainMessageFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MainMessageFragment target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
