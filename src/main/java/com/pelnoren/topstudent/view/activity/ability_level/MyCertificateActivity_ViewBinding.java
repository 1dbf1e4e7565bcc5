/*
 * Binds MyCertificateActivity's pager, root layout, indicator and rules views, and routes clicks
 * on the rules row, filter button and back arrow to the activity's handlers through debounced
 * listeners. The three clickable views are held here so unbind can remove their listeners. unbind
 * must follow the constructor exactly once, because a second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCertificateActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated call is detected.
     */
    private MyCertificateActivity target;

    private View viewRulesLl;

    private View viewFilter;

    private View viewBack;

    public MyCertificateActivity_ViewBinding(final MyCertificateActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.flRootView = Utils.findRequiredViewAsType(source, R.id.flRootView, "field 'flRootView'", ConstraintLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
        target.mTVRules = Utils.findRequiredViewAsType(source, R.id.mTVRules, "field 'mTVRules'", TextView.class);
        View view;
        // mTvRulesLl is both an activity field and clickable, while tvFilter and iv_back below are
        // bound only for clicks and have no activity field.
        view = Utils.findRequiredView(source, R.id.mTvRulesLl, "field 'mTvRulesLl' and method 'onMTVRules'");
        target.mTvRulesLl = Utils.castView(view, R.id.mTvRulesLl, "field 'mTvRulesLl'", MyLinearLayout.class);
        viewRulesLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMTVRules();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFilter, "method 'onClickFilter'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        MyCertificateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the five view fields are cleared on the activity. The click-only views are
        // reachable solely through this object's fields.
        target.viewPager = null;
        target.flRootView = null;
        target.mIndicator = null;
        target.mTVRules = null;
        target.mTvRulesLl = null;

        // Removing the listeners stops the views from holding the anonymous listeners that capture
        // the activity.
        viewRulesLl.setOnClickListener(null);
        viewRulesLl = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
