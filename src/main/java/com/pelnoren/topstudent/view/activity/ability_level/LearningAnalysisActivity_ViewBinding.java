/*
 * Binds LearningAnalysisActivity's views by id into its fields and routes clicks on view_17 to
 * onViewClicked through a debouncing listener. Each lookup is required, so a missing id or a wrong
 * view type throws with the quoted description. unbind nulls the fields, detaches the listener and
 * throws if it is called a second time.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.other.CircularProgressView;

public class LearningAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, where a null value marks the bindings as already released.
     */
    private LearningAnalysisActivity target;

    /**
     * The only kept reference to view_17, since the activity has no field for it; unbind needs it
     * to remove the listener.
     */
    private View backView;

    public LearningAnalysisActivity_ViewBinding(final LearningAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomFontTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.cftv_learning_analysis_accuracy = Utils.findRequiredViewAsType(source, R.id.cftv_learning_analysis_accuracy, "field 'cftv_learning_analysis_accuracy'", CustomFontTextView.class);
        target.spv_learning_analysis_progress = Utils.findRequiredViewAsType(source, R.id.spv_learning_analysis_progress, "field 'spv_learning_analysis_progress'", CircularProgressView.class);
        target.cftv_learning_analysis_finished = Utils.findRequiredViewAsType(source, R.id.cftv_learning_analysis_finished, "field 'cftv_learning_analysis_finished'", CustomFontTextView.class);
        target.cftv_learning_analysis_correct = Utils.findRequiredViewAsType(source, R.id.cftv_learning_analysis_correct, "field 'cftv_learning_analysis_correct'", CustomFontTextView.class);
        target.cftv_learning_analysis_wrong = Utils.findRequiredViewAsType(source, R.id.cftv_learning_analysis_wrong, "field 'cftv_learning_analysis_wrong'", CustomFontTextView.class);
        target.rv_learning_analysis_result = Utils.findRequiredViewAsType(source, R.id.rv_learning_analysis_result, "field 'rv_learning_analysis_result'", RecyclerView.class);
        target.cftv_practice_result = Utils.findRequiredViewAsType(source, R.id.cftv_practice_result, "field 'cftv_practice_result'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.view_17, "method 'onViewClicked'");
        backView = view;
        // The listener captures target, so unbind detaches it to drop the view's link to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearningAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so a repeated call fails at the check above
        // instead of running twice.
        this.target = null;

        target.tvTitle = null;
        target.smartRefreshLayout = null;
        target.cftv_learning_analysis_accuracy = null;
        target.spv_learning_analysis_progress = null;
        target.cftv_learning_analysis_finished = null;
        target.cftv_learning_analysis_correct = null;
        target.cftv_learning_analysis_wrong = null;
        target.rv_learning_analysis_result = null;
        target.cftv_practice_result = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
