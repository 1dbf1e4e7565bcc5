/*
 * Binds the guide screen's pager, page indicator and "enter" text view into a GuideActivity, and
 * routes taps on that text view to its no-argument onViewClicked(). The tapped view is kept here
 * so unbind() can null the activity's three fields and remove its listener. unbind() throws if
 * called twice.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View tvImmediatelyIntoView;

    /**
     * A missing view or one of the wrong type throws during the lookup, naming the field in the
     * error.
     */
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.m_indicator, "field 'mIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.tv_immediately_into, "field 'tvImmediatelyInto' and method 'onViewClicked'");
        target.tvImmediatelyInto = Utils.castView(view, R.id.tv_immediately_into, "field 'tvImmediatelyInto'", TextView.class);
        tvImmediatelyIntoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the password screen's bindings, no view is passed, because the activity's
                // handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // The first unbind() nulls target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
        target.tvImmediatelyInto = null;

        // Removing the listener drops its captured reference to the activity.
        tvImmediatelyIntoView.setOnClickListener(null);
        tvImmediatelyIntoView = null;
    }
}
