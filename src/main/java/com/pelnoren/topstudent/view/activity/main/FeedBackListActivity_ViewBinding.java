/*
 * Binds FeedBackListActivity's views. The constructor looks up each required view in source,
 * assigns it to the matching activity field, and attaches debouncing click listeners to cl_right
 * and iv_back that both call onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it works only once per binding.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class FeedBackListActivity_ViewBinding implements Unbinder {
    private FeedBackListActivity target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View clRightView;
    private View backView;

    public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or has
        // another type, so a broken layout shows up at bind time.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // cl_right is both a field and a click target, so it is looked up once and then cast.
        clRightView = Utils.findRequiredView(source, R.id.cl_right, "field 'cl_right' and method 'onViewClicked'");
        target.cl_right = Utils.castView(clRightView, R.id.cl_right, "field 'cl_right'", ConstraintLayout.class);
        clRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // iv_back has no field, so only its view is kept, for detaching its listener.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackListActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.cl_right = null;
        target.recyclerView = null;

        clRightView.setOnClickListener(null);
        clRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
