/*
 * Connects ProblemDiagnoseActivity to its inflated layout. The constructor finds thirteen required
 * display views and stores each in the matching activity field. It then finds five clickable views
 * (back, copy, QQ share, WeChat share and network check) and routes every click to
 * onViewClicked(View), which switches on the view id. The activity has no fields for the clickable
 * views, so they are kept here for unbind to detach their listeners. unbind may run once: it
 * clears the thirteen fields and five listeners, and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ProblemDiagnoseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ProblemDiagnoseActivity target;

    /**
     * One reference per clickable view, used only by unbind.
     */
    private View viewBack;
    private View viewDiagnoseCopy;
    private View viewDiagnoseQQShare;
    private View viewDiagnoseWxShare;
    private View viewDiagnoseNetCheck;

    public ProblemDiagnoseActivity_ViewBinding(final ProblemDiagnoseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with the quoted description if the id is
        // missing or the view has a different class. A layout change that drops or retypes one of
        // these views therefore fails when the activity binds.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_diagnose_info = Utils.findRequiredViewAsType(source, R.id.ll_diagnose_info, "field 'll_diagnose_info'", LinearLayout.class);
        target.tv_diagnose_name = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_name, "field 'tv_diagnose_name'", TextView.class);
        target.tv_diagnose_grade = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_grade, "field 'tv_diagnose_grade'", TextView.class);
        target.tv_diagnose_class = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_class, "field 'tv_diagnose_class'", TextView.class);
        target.tv_diagnose_account = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_account, "field 'tv_diagnose_account'", TextView.class);
        target.tv_diagnose_deviceId = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_deviceId, "field 'tv_diagnose_deviceId'", TextView.class);
        target.tv_diagnose_deviceType = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_deviceType, "field 'tv_diagnose_deviceType'", TextView.class);
        target.tv_diagnose_systemVersion = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_systemVersion, "field 'tv_diagnose_systemVersion'", TextView.class);
        target.tv_diagnose_appVersion = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_appVersion, "field 'tv_diagnose_appVersion'", TextView.class);
        target.tv_diagnose_netType = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_netType, "field 'tv_diagnose_netType'", TextView.class);
        target.tv_diagnose_netStatus = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_netStatus, "field 'tv_diagnose_netStatus'", TextView.class);
        target.tv_problem_des = Utils.findRequiredViewAsType(source, R.id.tv_problem_des, "field 'tv_problem_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener lets one click through and ignores others until it has been
        // handled. A quick double tap on copy or share therefore runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The shared view local is overwritten by each lookup, so every clickable view is copied
        // into its own field first.
        view = Utils.findRequiredView(source, R.id.tv_diagnose_copy, "method 'onViewClicked'");
        viewDiagnoseCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diagnose_QQShare, "method 'onViewClicked'");
        viewDiagnoseQQShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diagnose_wxShare, "method 'onViewClicked'");
        viewDiagnoseWxShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diagnose_netCheck, "method 'onViewClicked'");
        viewDiagnoseNetCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProblemDiagnoseActivity target = this.target;
        // A second unbind throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity keeps no references to these views after unbind.
        target.tvTitle = null;
        target.ll_diagnose_info = null;
        target.tv_diagnose_name = null;
        target.tv_diagnose_grade = null;
        target.tv_diagnose_class = null;
        target.tv_diagnose_account = null;
        target.tv_diagnose_deviceId = null;
        target.tv_diagnose_deviceType = null;
        target.tv_diagnose_systemVersion = null;
        target.tv_diagnose_appVersion = null;
        target.tv_diagnose_netType = null;
        target.tv_diagnose_netStatus = null;
        target.tv_problem_des = null;

        // Listeners are removed so the views stop holding them, since each listener refers back to
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDiagnoseCopy.setOnClickListener(null);
        viewDiagnoseCopy = null;
        viewDiagnoseQQShare.setOnClickListener(null);
        viewDiagnoseQQShare = null;
        viewDiagnoseWxShare.setOnClickListener(null);
        viewDiagnoseWxShare = null;
        viewDiagnoseNetCheck.setOnClickListener(null);
        viewDiagnoseNetCheck = null;
    }
}
