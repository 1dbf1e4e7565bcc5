/*
 * Wires an activity to its layout and detaches it again. The constructor finds six required views
 * in the given root, casts each to its expected type and stores it in the activity's fields. It
 * then attaches debounced click listeners to three more views, which forward to onClickRule,
 * onClickBack and onViewClicked. unbind nulls those fields and removes the listeners, and it may
 * run only once per binding.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;

public class MyOrdersActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is nulled first in unbind, which is how a second unbind call is
     * detected.
     */
    private MyOrdersActivity target;
    /**
     * The three click views are kept only so unbind can remove their listeners.
     */
    private View ruleView;
    private View backView;
    private View buyView;

    public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong class. The
        // quoted text names the field in that error.
        target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_tile'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.clCon = Utils.findRequiredViewAsType(source, R.id.clCon, "field 'clCon'", ConstraintLayout.class);
        target.emptyViewContent = Utils.findRequiredViewAsType(source, com.zhihu.matisse.R.id.empty_view_content, "field 'emptyViewContent'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.rule, "method 'onClickRule'");
        this.ruleView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so each burst of taps reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.backImg, "method 'onClickBack'");
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tvBuy, "method 'onViewClicked'");
        this.buyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyOrdersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before anything else makes any later unbind hit the exception above.
        this.target = null;
        target.tv_tile = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tv_info = null;
        target.clCon = null;
        target.emptyViewContent = null;
        // Removing the listeners drops the anonymous listeners' reference to the activity from
        // views that may outlive this binding.
        this.ruleView.setOnClickListener(null);
        this.ruleView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.buyView.setOnClickListener(null);
        this.buyView = null;
    }
}
