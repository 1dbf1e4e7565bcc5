/*
 * Connects the search activity to its layout. The constructor finds the field and the chip
 * container as required views, and routes clicks on ll_back, img_delete and tv_clear to the single
 * onViewClicked, which switches on the view id. unbind clears the fields and all three listeners,
 * and may run only once.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.layout.FlexBoxLayout;
import com.pelnoren.topstudent.R;

public class InClassStudySearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private InClassStudySearchActivity activity;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View viewBack;

    private View viewDelete;

    private View viewClear;

    public InClassStudySearchActivity_ViewBinding(final InClassStudySearchActivity activity, View source) {
        this.activity = activity;

        activity.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        activity.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexBoxLayout, "field 'flexBoxLayout'", FlexBoxLayout.class);
        viewBack = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // Each debouncing listener ignores clicks that arrive before the previous one has been
        // handled.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        viewDelete = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
        viewDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        viewClear = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        viewClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        InClassStudySearchActivity activity = this.activity;
        // A second unbind fails here instead of touching fields that were already cleared.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.et_search = null;
        activity.flexBoxLayout = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewClear.setOnClickListener(null);
        viewClear = null;

    }
}
