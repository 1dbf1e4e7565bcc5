/*
 * Connects InClassClassHourActivity to its layout. The constructor finds the refresh layout, the
 * course list and the title, and stores them in the activity's fields. It then routes clicks on
 * the back view to `onViewClicked`. `unbind` clears those fields, removes the back listener and
 * marks the binding as released, so a second call throws.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class InClassClassHourActivity_ViewBinding implements Unbinder {
    private InClassClassHourActivity target;
    /**
     * Held only so that `unbind` can detach its click listener.
     */
    private View ivBackView;

    public InClassClassHourActivity_ViewBinding(final InClassClassHourActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener suppresses rapid repeated taps, so one quick double tap on back
        // triggers a single `onViewClicked`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InClassClassHourActivity target = this.target;
        // Reading `target` into a local and then nulling the field makes any later `unbind` fail
        // fast instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rv_course = null;
        target.cftv_title = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
