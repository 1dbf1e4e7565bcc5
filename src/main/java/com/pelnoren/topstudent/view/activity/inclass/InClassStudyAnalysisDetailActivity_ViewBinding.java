/*
 * Connects the analysis activity to its layout. The constructor finds six required views in
 * source, stores them in the activity's fields, and routes clicks on ll_back to onViewClicked.
 * unbind undoes both and may run only once.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

public class InClassStudyAnalysisDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null after that marks the binding as cleared.
     */
    private InClassStudyAnalysisDetailActivity activity;

    /**
     * Kept so that unbind can remove its click listener.
     */
    private View viewBack;

    public InClassStudyAnalysisDetailActivity_ViewBinding(final InClassStudyAnalysisDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing or the view has another type.
        activity.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        activity.sb_only_look_error = Utils.findRequiredViewAsType(source, R.id.sb_only_look_error, "field 'sb_only_look_error'", SwitchButton.class);
        activity.mll_1 = Utils.findRequiredViewAsType(source, R.id.mll_1, "field 'mll_1'", MyLinearLayout.class);
        activity.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        viewBack = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so rapid taps reach onViewClicked once.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        InClassStudyAnalysisDetailActivity activity = this.activity;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.cftv_title = null;
        activity.smartRefreshLayout = null;
        activity.sb_only_look_error = null;
        activity.mll_1 = null;
        activity.recyclerView1 = null;
        activity.recyclerView2 = null;

        // Removing the listener releases its captured reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}
