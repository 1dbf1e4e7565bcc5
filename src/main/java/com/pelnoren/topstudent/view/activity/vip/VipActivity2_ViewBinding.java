/*
 * Looks up the frame container and tab bar in the given view and assigns them to the activity's
 * fields; unbind clears them again.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelnoren.topstudent.R;

/**
 * Find the childs in the view
 *
 */
public class VipActivity2_ViewBinding implements Unbinder {
    private VipActivity2 target;

    public VipActivity2_ViewBinding(VipActivity2 target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        VipActivity2 target = this.target;
        // The target is nulled after the first call, so a second unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.tabLayout = null;
    }
}
