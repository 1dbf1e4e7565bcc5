/*
 * Connects BigVipRefundActivity to its layout. It looks up four views into the activity's fields
 * and sends clicks from five views to onViewClicked. unbind later clears the fields and click
 * listeners again.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

/**
 * Keeps its own references to the clicked views, so unbind can remove their listeners after the
 * activity's fields are set to null.
 */
public class BigVipRefundActivity_ViewBinding implements Unbinder {
    private BigVipRefundActivity target;

    private View checkAllView;
    private View backView;
    private View ruleView;
    private View historyView;
    private View refundView;

    /**
     * Each findRequired call throws if the layout lacks that id or the view has the wrong type. So
     * every listed view must exist in the inflated layout.
     */
    public BigVipRefundActivity_ViewBinding(BigVipRefundActivity target, View view) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // mCheckAll is both a bound field and a click source, so one lookup serves both.
        View mCheckAllView = Utils.findRequiredView(view, R.id.mCheckAll, "field 'mCheckAll' and method 'onViewClicked'");
        target.mCheckAll = Utils.castView(mCheckAllView, R.id.mCheckAll, "field 'mCheckAll'", CheckBox.class);
        checkAllView = mCheckAllView;
        // DebouncingOnClickListener drops a second click that comes before the first has been
        // handled, which keeps double taps from running onViewClicked twice.
        mCheckAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mCheckDataCount = Utils.findRequiredViewAsType(view, R.id.mCheckDataCount, "field 'mCheckDataCount'", TextView.class);

        // The back, rule, history and refund views are only click targets, so no activity field
        // holds them.
        View backView = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View ruleView = Utils.findRequiredView(view, R.id.mRuleView, "method 'onViewClicked'");
        this.ruleView = ruleView;
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View historyView = Utils.findRequiredView(view, R.id.mHistoryView, "method 'onViewClicked'");
        this.historyView = historyView;
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View refundView = Utils.findRequiredView(view, R.id.mRefundView, "method 'onViewClicked'");
        this.refundView = refundView;
        refundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so unbind must be called exactly
        // once.
        BigVipRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.mCheckAll = null;
        target.mCheckDataCount = null;
        // Removing the listeners stops clicks from reaching an activity whose fields are already
        // null.
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        backView.setOnClickListener(null);
        backView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        refundView.setOnClickListener(null);
        refundView = null;
    }
}
