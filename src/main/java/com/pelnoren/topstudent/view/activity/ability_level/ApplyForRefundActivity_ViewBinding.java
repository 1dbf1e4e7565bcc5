/*
 * Binds ApplyForRefundActivity's refresh layout, list and title to the activity's fields and sends
 * debounced clicks on iv_back to onClickBack; unbind clears those fields and the listener. The
 * activity has no field for the back view, so backView keeps it here for unbind. Calling unbind a
 * second time throws IllegalStateException, because target is null by then.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
    private ApplyForRefundActivity target;
    private View backView;

    public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForRefundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tv_title = null;

        // Removing the listener drops the activity reference that the anonymous listener captured
        // from the constructor's target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
