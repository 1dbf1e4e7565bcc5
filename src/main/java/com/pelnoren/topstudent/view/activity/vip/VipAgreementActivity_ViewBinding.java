/*
 * Connects VipAgreementActivity's annotated fields to views found under the source view and sends
 * clicks on the back button to onClickView. unbind reverses this once, clearing the fields and
 * removing the listener.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipAgreementActivity_ViewBinding implements Unbinder {
    private VipAgreementActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View backView;

    public VipAgreementActivity_ViewBinding(final VipAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        backView = view;
        // The debouncing listener drops clicks that arrive before its reset runs, so a fast double
        // tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VipAgreementActivity target = this.target;
        // A second unbind throws instead of passing silently, since the first call sets target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
