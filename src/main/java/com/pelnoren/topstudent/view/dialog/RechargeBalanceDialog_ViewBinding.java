/*
 * Binds RechargeBalanceDialog's four TextView fields and its close click for ButterKnife. The
 * constructor resolves each view by id from source and routes clicks on the close view to
 * onClickView. unbind nulls the fields and detaches that listener, and it may run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class RechargeBalanceDialog_ViewBinding implements Unbinder {
    private RechargeBalanceDialog target;

    /**
     * Kept so unbind can remove the click listener; the close view has no field of its own on the
     * dialog.
     */
    private View closeView;

    public RechargeBalanceDialog_ViewBinding(RechargeBalanceDialog target, View source) {
        this.target = target;
        target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
        target.tvRechargePoints = Utils.findRequiredViewAsType(source, R.id.tv_recharge_points, "field 'tvRechargePoints'", TextView.class);
        target.tvGivePoints = Utils.findRequiredViewAsType(source, R.id.tv_give_points, "field 'tvGivePoints'", TextView.class);
        target.tvRewardBalance = Utils.findRequiredViewAsType(source, R.id.tv_reward_balance, "field 'tvRewardBalance'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClickView'");
        closeView =view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeBalanceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTotalPoints = null;
        target.tvRechargePoints = null;
        target.tvGivePoints = null;
        target.tvRewardBalance = null;

        // Detaching the listener drops the anonymous class, which captures target, so the view no
        // longer keeps the dialog reachable.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
