/*
 * Binds CertificateRuleActivity's view fields from a source view and routes clicks on tv_right and
 * rl_back to onClickView. The constructor looks up each id and fails if it is missing. unbind
 * reverses this by nulling the fields and clearing both click listeners, and it is allowed only
 * once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class CertificateRuleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind detectable.
     */
    private CertificateRuleActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View rightView;

    public CertificateRuleActivity_ViewBinding(final CertificateRuleActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is both a field and a click source, so it is found as a plain View first and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // The debouncing listener ignores a repeat click that comes before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tvLastTime, "field 'tvLastTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        // rl_back only gets a click handler; no field holds it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificateRuleActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tvRule = null;
        target.tvPrompt = null;
        target.tvLastTime = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Detaching the listeners drops their references to the activity.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
