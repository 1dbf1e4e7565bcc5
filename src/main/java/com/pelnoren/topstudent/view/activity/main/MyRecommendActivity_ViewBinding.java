/*
 * Connects MyRecommendActivity to its inflated layout. It looks up the refresh layout, the list
 * and the title, stores them in the activity's fields, and sends clicks on the back view to
 * onClickedBack. unbind may run once: it clears those fields and detaches the back listener, and a
 * second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRecommendActivity_ViewBinding implements Unbinder {
    private MyRecommendActivity target;

    /**
     * The back view has no activity field; it is kept here only so unbind can remove its listener.
     */
    private View viewBack;

    public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Throws at bind time if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickedBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        MyRecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tvTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
