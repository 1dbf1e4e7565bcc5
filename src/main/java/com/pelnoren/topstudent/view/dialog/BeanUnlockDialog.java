/*
 * Shows a bean balance and two priced unlock buttons in a centred popup that closes on outside
 * touch or back press. Builder forwards settings to one dialog instance before showing it, and
 * onCreate binds views and writes the stored values into them once. A single @OnClick handler
 * routes taps on four containers to BeanUnlockListener, to VipActivity2 or to a plain dismiss. The
 * right button is gated on vip: non-VIP users are sent to VipActivity2 instead of the listener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

public class BeanUnlockDialog extends CenterPopupView {
    @BindView(R.id.tv_beans)
    TextView tvBeans;
    @BindView(R.id.cl_right_btn)
    ConstraintLayout clRightBtn;
    @BindView(R.id.tv_bean_num)
    TextView tvBeanNum;
    @BindView(R.id.tv_bean_num2)
    TextView tvBeanNum2;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;

    int beanBalance;
    /**
     * Has no Builder method; only setInfo assigns it. When it is empty, tv_info keeps the layout's
     * own text.
     */
    String info;//说明信息
    String info2;
    int leftBtnBeanPrice;
    int rightBtnBeanPrice;
    BeanUnlockListener unlockListener;
    /**
     * When true, the right button container is set GONE; false leaves its layout visibility
     * untouched.
     */
    boolean hideRightBtn;
    boolean vip;

    public static class Builder {
        BeanUnlockDialog dialog;
        Context context;

        public Builder(Context context) {
            this.dialog = new BeanUnlockDialog(context);
            this.context = context;
        }

        public Builder withUnlockListener(BeanUnlockListener unlockListener) {
            dialog.setUnlockListener(unlockListener);
            return this;
        }

        public Builder withBeanBalance(int balance) {
            dialog.setBeanBalance(balance);
            return this;
        }

        public BeanUnlockDialog build() {
            return dialog;
        }

        public Builder withHideRightBtn(boolean hide) {
            dialog.setHideRightBtn(hide);
            return this;
        }

        public Builder withInfo2(String info2) {
            dialog.setInfo2(info2);
            return this;
        }

        public Builder withLeftBtnBeanPrice(int price) {
            dialog.setLeftBtnBeanPrice(price);
            return this;

        }

        public Builder withRightBtnBeanPrice(int price) {
            dialog.setRightBtnBeanPrice(price);
            return this;

        }

        /**
         * Unlike BeanAndCouponsUnlockDialog, this dialog can be dismissed by touching outside or
         * pressing back.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog)
                    .show();
            return this;

        }

        public Builder withVip(boolean vip) {
            dialog.setVip(vip);
            return this;
        }
    }


    public BeanUnlockDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bean_unlock;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        updateViews();
    }

    private void updateViews() {
        if (hideRightBtn) {
            clRightBtn.setVisibility(View.GONE);
        }
        tvBeans.setText(AppUtils.formatCount(beanBalance));
        if (!TextUtils.isEmpty(info)) {
            tvInfo.setText(info);
        }
        // Prices are shown raw with the bean suffix, so 20 gives "20学豆"; only the balance goes
        // through formatCount.
        tvBeanNum.setText(leftBtnBeanPrice+"学豆");
        tvBeanNum2.setText(rightBtnBeanPrice+"学豆");
        tvInfo2.setText(info2);

    }

    /**
     * ButterKnife attaches this one handler to all four ids, and each tap is told apart by its
     * view id.
     */
    @OnClick({R.id.cl_exchange, R.id.cl_yesterday, R.id.cl_right_btn, R.id.cl_address})
    public void onClickView(View v) {

        // Fast repeat taps return before any branch, so no callback or dismiss runs for them.
        if (ClickThrottle.isFastClick()) return;

        switch (v.getId()) {
            // Add-beans and left unlock act only when a listener is present; without one the tap
            // does nothing and the dialog stays open.
            case R.id.cl_yesterday:

                //增加学豆
                if (unlockListener != null) {
                    unlockListener.onAddBeans();
                    dismiss();
                }

                break;
            case R.id.cl_address:
                if (unlockListener != null) {
                    unlockListener.onLeftUnlock();
                    dismiss();
                }
                break;
            // Non-VIP users are sent to VipActivity2 and the dialog closes even without a
            // listener. VIPs get onRightUnlock and a dismiss only when a listener is set.
            case R.id.cl_right_btn:

                //学豆解锁
                if (!vip) {//不是vip
                    //开通vip
                    startVipActivity();
                    dismiss();
                } else {
                    if (unlockListener != null) {
                        unlockListener.onRightUnlock();
                        dismiss();
                    }
                }
                break;
            // cl_exchange only closes the dialog.
            case R.id.cl_exchange:
                dismiss();
                break;
        }
    }

    /**
     * Starts VipActivity2 with no extras, from the popup's own context.
     */
    private void startVipActivity() {
        Intent intent = new Intent(getContext(), VipActivity2.class);
        getContext().startActivity(intent);
    }

    public int getBeanBalance() {
        return beanBalance;
    }

    public String getInfo() {
        return info;
    }

    public String getInfo2() {
        return info2;
    }

    public int getLeftBtnBeanPrice() {
        return leftBtnBeanPrice;
    }

    public int getRightBtnBeanPrice() {
        return rightBtnBeanPrice;
    }

    public BeanUnlockListener getUnlockListener() {
        return unlockListener;
    }


    public void setBeanBalance(int beanBalance) {
        this.beanBalance = beanBalance;
    }

    public void setHideRightBtn(boolean hideRightBtn) {
        this.hideRightBtn = hideRightBtn;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public void setLeftBtnBeanPrice(int leftBtnBeanPrice) {
        this.leftBtnBeanPrice = leftBtnBeanPrice;
    }

    public void setRightBtnBeanPrice(int rightBtnBeanPrice) {
        this.rightBtnBeanPrice = rightBtnBeanPrice;
    }

    public void setUnlockListener(BeanUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Each callback runs before the dialog dismisses itself: onLeftUnlock from cl_address,
     * onRightUnlock from cl_right_btn for VIPs, and onAddBeans from cl_yesterday.
     */
    public interface BeanUnlockListener {
        void onRightUnlock();

        void onLeftUnlock();

        void onAddBeans();


    }
}
