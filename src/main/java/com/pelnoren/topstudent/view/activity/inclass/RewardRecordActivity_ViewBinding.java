/*
 * Connects RewardRecordActivity to its inflated layout. The constructor looks up each required
 * view in source, assigns iv_back, recyclerView and smartRefreshLayout on the target, and routes
 * clicks on iv_back and tv_jump_reward_history to target.onClickView. unbind undoes this once,
 * clearing the target's fields and both click listeners.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class RewardRecordActivity_ViewBinding implements Unbinder {
    private RewardRecordActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View view29;
    private View view30;

    public RewardRecordActivity_ViewBinding(final RewardRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickView'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view29 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_jump_reward_history, "method 'onClickView'");
        view30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RewardRecordActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        view29.setOnClickListener(null);
        view29 = null;

        view30.setOnClickListener(null);
        view30 = null;

    }
}
