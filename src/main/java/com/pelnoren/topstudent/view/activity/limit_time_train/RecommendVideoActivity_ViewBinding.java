/*
 * Finds the title, refresh layout and list of the recommended video screen in source and stores
 * them on the activity. It also wires the more and return views to onClickedMoreVideo and
 * onBackClicked through debouncing listeners. unbind undoes this once and throws if called again.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendVideoActivity_ViewBinding implements Unbinder {
    private RecommendVideoActivity target;

    /**
     * Neither clickable view has a field on the activity, so these are their only references, used
     * by unbind to remove the listeners.
     */
    private View moreVideoView;
    private View backView;

    public RecommendVideoActivity_ViewBinding(final RecommendVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view's class differs, so the title,
        // refresh layout and list must all be in the layout.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.pelnoren.topstudent.R.id.sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.tv_more, "method 'onClickedMoreVideo'");
        moreVideoView = view;
        // Debounced, so a click landing before the previous debounced click is handled is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedMoreVideo();
            }
        });
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.iv_return, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendVideoActivity target = this.target;
        // A second unbind fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;

        moreVideoView.setOnClickListener(null);
        moreVideoView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
