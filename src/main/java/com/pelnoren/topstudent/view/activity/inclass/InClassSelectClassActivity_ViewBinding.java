/*
 * Connects InClassSelectClassActivity's five views to its fields, and routes clicks on the next
 * button and the back button to onViewClicked through debouncing listeners. unbind nulls every
 * field, removes both listeners and drops the target, so a second unbind throws. The constructor
 * must run before the activity reads any of these fields.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class InClassSelectClassActivity_ViewBinding implements Unbinder {
    private InClassSelectClassActivity target;
    private View backView;
    private View nextView;

    public InClassSelectClassActivity_ViewBinding(final InClassSelectClassActivity target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
        View view;
        // The next view is looked up once and serves both as the mtv_next field, after the cast to
        // MyTextView, and as a click source.
        view = Utils.findRequiredView(source, R.id.mtv_next, "field 'mtv_next' and method 'onViewClicked'");
        target.mtv_next = Utils.castView(view, R.id.mtv_next, "field 'mtv_next'", MyTextView.class);
        // Kept so unbind can remove the listener set below.
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);

        // The back view has no field in the activity; it is only held here so its listener can be
        // removed in unbind.
        backView = Utils.findRequiredView(source, R.id.bivc_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        InClassSelectClassActivity target = this.target;
        // A second unbind throws instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
        target.rv_class = null;
        target.mtv_next = null;
        target.cftv_title = null;
        target.tv_tips = null;

        // Both listeners are removed so the views no longer refer back to the activity once the
        // binding is released.
        nextView.setOnClickListener(null);
        nextView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
