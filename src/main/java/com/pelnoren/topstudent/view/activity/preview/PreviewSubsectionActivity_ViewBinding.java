/*
 * Binds PreviewSubsectionActivity's smartRefreshLayout, recyclerView and tvTitle fields from a
 * source view and sends taps on the back button to onClickedBack; unbind undoes all of it. A view
 * missing from the source makes Utils.findRequired* throw during construction, so the layout must
 * hold every id used here.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreviewSubsectionActivity_ViewBinding implements Unbinder {
    private PreviewSubsectionActivity bindingTarget;

    private View backButtonView;

    public PreviewSubsectionActivity_ViewBinding(PreviewSubsectionActivity bindingTarget, View source) {
        this.bindingTarget = bindingTarget;
        bindingTarget.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        bindingTarget.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        bindingTarget.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        backButtonView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        // Debounced, so a fast double tap on back calls onClickedBack only once.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bindingTarget.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewSubsectionActivity target = this.bindingTarget;
        if (target == null) {
            // bindingTarget is cleared on the first call, so a second unbind throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tvTitle = null;

        // The listener is removed before the view reference is dropped, so the back button no
        // longer points to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
