/*
 * Binds the activity's annotated view fields and click handlers to views found in a given source
 * view, and clears them again. The constructor looks up each required view by id with a type check
 * and assigns it to the matching field. It attaches debounced listeners that send iv_back and
 * view_10 clicks to OnViewClicked, keeping those two views so unbind can detach them. unbind may
 * run only once.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;

public class LimitSpecialAnswerAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private LimitSpecialAnswerAnalysisActivity target;

    private View backView;
    private View answerDetailView;

    public LimitSpecialAnswerAnalysisActivity_ViewBinding(final LimitSpecialAnswerAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Lookups fail if the id is missing or the view has another type; the quoted text names
        // the field in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        target.cftv_analysis_score_detail = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_score_detail, "field 'cftv_analysis_score_detail'", CustomFontTextView.class);
        target.mll_error_knowledge = Utils.findRequiredViewAsType(source, R.id.mll_error_knowledge, "field 'mll_error_knowledge'", MyLinearLayout.class);
        target.rv_error_knowledge = Utils.findRequiredViewAsType(source, R.id.rv_error_knowledge, "field 'rv_error_knowledge'", RecyclerView.class);
        target.cftv_analysis_secret_text = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_secret_text, "field 'cftv_analysis_secret_text'", CustomFontTextView.class);
        target.cftv_analysis_raise = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_raise, "field 'cftv_analysis_raise'", CustomFontTextView.class);
        target.rv_analysis_videolist = Utils.findRequiredViewAsType(source, R.id.rv_analysis_videolist, "field 'rv_analysis_videolist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_10, "method 'OnViewClicked'");
        answerDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        LimitSpecialAnswerAnalysisActivity target = this.target;
        // A second unbind throws instead of failing silently on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.tv_title = null;
        target.cftv_analysis_score_detail = null;
        target.mll_error_knowledge = null;
        target.rv_error_knowledge = null;
        target.cftv_analysis_secret_text = null;
        target.cftv_analysis_raise = null;
        target.rv_analysis_videolist = null;

        // Listeners are removed before the stored views are dropped, so the views no longer refer
        // back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        answerDetailView.setOnClickListener(null);
        answerDetailView = null;
    }
}
