/*
 * Connects MyAbilityStatisticsActivity to its inflated layout. The constructor looks up each
 * required child of source and stores it in the matching activity field. Clicks on the loading
 * area, the right icon and the back icon all go to the one onViewClicked(View) handler. Those
 * three clickable views are also kept here, so unbind can detach their listeners. unbind may run
 * once after construction: it clears the activity fields and the listeners, and a second call
 * throws.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class MyAbilityStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private MyAbilityStatisticsActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View viewRlAbilityLoading;
    private View viewIvRight;
    private View viewBack;

    public MyAbilityStatisticsActivity_ViewBinding(final MyAbilityStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this description if source has
        // no view with this id. A layout missing any of these views therefore fails at bind time,
        // not later with a null field.
        view = Utils.findRequiredView(source, R.id.rl_ability_loading, "field 'rl_ability_loading' and method 'onViewClicked'");
        target.rl_ability_loading = Utils.castView(view, R.id.rl_ability_loading, "field 'rl_ability_loading'", RelativeLayout.class);
        viewRlAbilityLoading = view;
        // The debouncing listener ignores further clicks until the pending one has been handled,
        // so a double tap calls onViewClicked once. The handler tells the three views apart by
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.svga_ability_statistics = Utils.findRequiredViewAsType(source, R.id.svga_ability_statistics, "field 'svga_ability_statistics'", SVGAImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stl_ability_statistics_tab = Utils.findRequiredViewAsType(source, R.id.stl_ability_statistics_tab, "field 'stl_ability_statistics_tab'", SlidingTabLayout.class);
        target.vp_ability_statistics_pager = Utils.findRequiredViewAsType(source, R.id.vp_ability_statistics_pager, "field 'vp_ability_statistics_pager'", ViewPager.class);
        // The back icon has no activity field; it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyAbilityStatisticsActivity target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_ability_loading = null;
        target.svga_ability_statistics = null;
        target.tvTitle = null;
        target.smartRefreshLayout = null;
        target.iv_right = null;
        target.stl_ability_statistics_tab = null;
        target.vp_ability_statistics_pager = null;

        viewRlAbilityLoading.setOnClickListener(null);
        viewRlAbilityLoading = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
