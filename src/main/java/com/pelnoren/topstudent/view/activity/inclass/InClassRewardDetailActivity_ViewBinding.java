/*
 * Connects InClassRewardDetailActivity's views and its back button: the constructor looks up the
 * three required views by id and stores them in the activity's fields. It also attaches a
 * debouncing click listener to the back view that forwards to onViewClicked. unbind reverses all
 * of this and may be called only once.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class InClassRewardDetailActivity_ViewBinding implements Unbinder {
    private InClassRewardDetailActivity target;
    /**
     * Kept so unbind can remove the listener it set.
     */
    private View backView;

    public InClassRewardDetailActivity_ViewBinding(final InClassRewardDetailActivity target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.cftv_num_total = Utils.findRequiredViewAsType(source, R.id.cftv_num_total, "field 'cftv_num_total'", CustomFontTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bivc_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls onBackPressed
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InClassRewardDetailActivity target = this.target;
        // A second unbind fails fast instead of touching fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later unbind hits the check above.
        this.target = null;
        target.smartRefreshLayout = null;
        target.cftv_num_total = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
