/*
 * Shows a centred XPopup card with four balance figures taken from an IntegralBalanceBean that is
 * handed in at construction. The popup framework inflates the layout named by getImplLayoutId and
 * then calls onCreate. onCreate binds the ButterKnife fields and only then copies the bean's
 * values into them. The close view dismisses the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.recharge.IntegralBalanceBean;

public class RechargeBalanceDialog extends CenterPopupView {

    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_recharge_points)
    TextView tvRechargePoints;
    @BindView(R.id.tv_give_points)
    TextView tvGivePoints;
    @BindView(R.id.tv_reward_balance)
    TextView tvRewardBalance;

    /**
     * Read only in fillViews, so it must be non-null by the time the popup is created.
     */
    private final IntegralBalanceBean balance;

    public RechargeBalanceDialog(Context context, IntegralBalanceBean balance) {
        super(context);
        this.balance = balance;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.recharge_balance_dialog;
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means none was configured, so the width falls back to 90% of
        // XPopupUtils.getWindowWidth; for example, 1080 gives 972.
        int width = popupInfo.maxWidth;
        return width == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f) : width;
    }

    @OnClick({R.id.close})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before fillViews, since the four TextView fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        fillViews();
    }

    /**
     * Each figure is passed to setText exactly as the bean holds it, with no formatting or null
     * check here.
     */
    private void fillViews() {
        tvTotalPoints.setText(balance.currencyBalance);
        tvRechargePoints.setText(balance.currencyNum);
        tvGivePoints.setText(balance.giveCurrencyNum);
        tvRewardBalance.setText(balance.rebateCurrencyNum);
    }
}
