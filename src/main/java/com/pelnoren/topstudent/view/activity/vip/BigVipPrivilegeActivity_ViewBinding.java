/*
 * Connects the privilege activity's views to its fields and its click handler, and later undoes
 * that. The constructor finds the open-VIP button, the strip and the pager by id; the
 * required-view lookups throw when a view is missing. The button and the back icon get debouncing
 * listeners that forward to onViewClicked. unbind clears the fields and the listeners, and it may
 * run only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BigVipPrivilegeActivity_ViewBinding implements Unbinder {
    private BigVipPrivilegeActivity target;

    private View mtvOpenVipView;
    private View backView;

    public BigVipPrivilegeActivity_ViewBinding(BigVipPrivilegeActivity target, View source) {
        this.target = target;

        View openVipView = Utils.findRequiredView(source, R.id.mtvOpenVip, "field 'mtvOpenVip' and method 'onViewClicked'");
        target.mtvOpenVip = Utils.castView(openVipView, R.id.mtvOpenVip, "field 'mtvOpenVip'", MyTextView.class);
        // Kept so unbind can later detach this view's listener.
        mtvOpenVipView = openVipView;
        openVipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        // The back icon has no field; only its listener is bound, so only this reference is kept.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled below, so a second unbind call fails here.
        BigVipPrivilegeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mtvOpenVip = null;
        target.recyclerView = null;
        target.viewPager = null;

        mtvOpenVipView.setOnClickListener(null);
        mtvOpenVipView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
