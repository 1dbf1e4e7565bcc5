/*
 * Binds the tab strip and the pager of a MainInClassFragment to its fields, with no click
 * handlers. The constructor fails if either id is missing from source. unbind clears both fields,
 * and a second call throws IllegalStateException because the first one sets target to null.
 */
package com.pelnoren.topstudent.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class MainInClassFragment_ViewBinding implements Unbinder {
    private MainInClassFragment target;

    public MainInClassFragment_ViewBinding(MainInClassFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainInClassFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
