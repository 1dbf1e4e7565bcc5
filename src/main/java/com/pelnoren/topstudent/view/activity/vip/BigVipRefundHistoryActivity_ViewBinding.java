/*
 * Connects a BigVipRefundHistoryActivity to its inflated layout. The constructor finds the refresh
 * layout and the list by id, stores them in the activity's fields, and attaches a debounced click
 * listener to the back button that calls onViewClicked. unbind clears those fields and removes the
 * listener, and it may run only once per binding.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class BigVipRefundHistoryActivity_ViewBinding implements Unbinder {
    private BigVipRefundHistoryActivity target;

    private View backView;

    /**
     * Each lookup throws if the id is missing from source or has the wrong type, so a layout
     * change fails here at bind time.
     */
    public BigVipRefundHistoryActivity_ViewBinding(final BigVipRefundHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BigVipRefundHistoryActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
