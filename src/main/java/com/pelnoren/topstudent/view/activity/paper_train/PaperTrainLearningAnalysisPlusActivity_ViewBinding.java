/*
 * Binds a PaperTrainLearningAnalysisPlusActivity to its layout by assigning two required views to
 * its fields and routing debounced clicks on the back view to OnViewClicked; unbind, allowed once,
 * nulls those fields and removes the listener.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class PaperTrainLearningAnalysisPlusActivity_ViewBinding implements Unbinder {
    private PaperTrainLearningAnalysisPlusActivity target;

    private View titleBackView;

    public PaperTrainLearningAnalysisPlusActivity_ViewBinding(final PaperTrainLearningAnalysisPlusActivity target, View source) {
        this.target = target;

        View view;
        target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        // Only the back view is kept, so that unbind can detach the listener that holds the
        // activity; a missing iv_title_back throws at construction.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'OnViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperTrainLearningAnalysisPlusActivity target = this.target;
        // Same single-use guard as the larger binding: a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_page_bg = null;
        target.tv_title = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
