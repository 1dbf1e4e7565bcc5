/*
 * Connects a CouponsRecordActivity to its layout. The constructor finds the title text, tab strip
 * and view pager by id, and routes back-button clicks to onClickView through a debounced listener.
 * unbind clears these fields and the listener, and may run only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class CouponsRecordActivity_ViewBinding implements Unbinder {
    private CouponsRecordActivity target;

    private View backView;

    public CouponsRecordActivity_ViewBinding(final CouponsRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or has the wrong type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The back button has no field in the activity, so only the view is kept here for unbind
        // to detach.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        CouponsRecordActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
