/*
 * Connects NetCheckActivity to its layout. The constructor looks up eight views by id into the
 * activity's fields and gives three views click listeners that all forward to onViewClicked, where
 * the view id picks the action. unbind reverses this, clearing the fields and listeners, and may
 * run only once.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class NetCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    private NetCheckActivity activity;
    private View viewBack, viewRestart, viewRestart2;

    public NetCheckActivity_ViewBinding(final NetCheckActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that message.
        activity.mClNetChecking = Utils.findRequiredViewAsType(source, R.id.cl_net_checking, "field 'mClNetChecking'", ConstraintLayout.class);
        activity.mClNetOk = Utils.findRequiredViewAsType(source, R.id.cl_net_ok, "field 'mClNetOk'", ConstraintLayout.class);
        activity.mClNetError = Utils.findRequiredViewAsType(source, R.id.cl_net_error, "field 'mClNetError'", ConstraintLayout.class);
        activity.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        activity.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
        activity.tv_net_permission = Utils.findRequiredViewAsType(source, R.id.tv_net_permission, "field 'tv_net_permission'", TextView.class);
        activity.tv_net_link = Utils.findRequiredViewAsType(source, R.id.tv_net_link, "field 'tv_net_link'", TextView.class);
        activity.tv_service_link = Utils.findRequiredViewAsType(source, R.id.tv_service_link, "field 'tv_service_link'", TextView.class);
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the main thread has processed the
        // first, so a double tap on a restart button starts one check.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        viewRestart = Utils.findRequiredView(source, R.id.tv_restart, "method 'onViewClicked'");
        viewRestart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        viewRestart2 = Utils.findRequiredView(source, R.id.tv_restart2, "method 'onViewClicked'");
        viewRestart2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NetCheckActivity activity = this.activity;
        // A second unbind throws instead of clearing twice.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // These nulled fields are what endCheck's null test on tvText2 and tvText3 detects.
        activity.mClNetChecking = null;
        activity.mClNetOk = null;
        activity.mClNetError = null;
        activity.tvText2 = null;
        activity.tvText3 = null;
        activity.tv_net_permission = null;
        activity.tv_net_link = null;
        activity.tv_service_link = null;
        // Detaching each listener stops clicks on the retained views from reaching the cleared
        // activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRestart.setOnClickListener(null);
        viewRestart = null;
        viewRestart2.setOnClickListener(null);
        viewRestart2 = null;
    }
}
