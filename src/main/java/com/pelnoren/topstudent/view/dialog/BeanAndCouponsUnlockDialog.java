/*
 * Offers to unlock content with beans, coupons or VIP in a centred popup that touches outside and
 * the back key do not close. Callers set prices, balance, text and type through Builder, which
 * forwards each value to a setter on one dialog instance and then shows it through XPopup.
 * onCreate binds the views, fills their text from those values and then attaches click handlers.
 * Values must be set before the dialog is shown, because they are read only when onCreate runs.
 * Option and add-bean taps report to CouponsUnlockListener and then dismiss.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

public class BeanAndCouponsUnlockDialog extends CenterPopupView {

    private Context context;
    private boolean vip;
    private int beanPrice;
    private int couponNum;
    private int option2Price;//解锁章节学豆数
    private int option3Price;//解锁节学豆数
    private String coupons;//优惠卷说明
    private int balance;//学豆余额
    private String info2;//划线内容
    /**
     * Values 1 and 2 select the VIP-versus-bean labels, strike through info2 and gate option 2 on
     * vip. Any other value selects the chapter and section labels.
     */
    private int unlockType;//解锁类型
    private boolean defaultFlag = false;
    private boolean optionHidden;
    private CouponsUnlockListener unlockListener;

    @BindView(R.id.iv_add_beans)
    ImageView ivAddBeans;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cftv_more)
    CustomFontTextView cftv_more;
    @BindView(R.id.tv_beans)
    CustomFontTextView tvBeans;
    @BindView(R.id.tv_info)
    CustomFontTextView tvInfo;
    @BindView(R.id.tv_info2)
    MyTextView tvInfo2;
    @BindView(R.id.mtv_option2_1)
    MyTextView mtv_option2_1;
    @BindView(R.id.mtv_option2_2)
    MyTextView mtv_option2_2;
    @BindView(R.id.mtv_option3_1)
    MyTextView mtv_option3_1;
    @BindView(R.id.mtv_option3_2)
    MyTextView mtv_option3_2;
    @BindView(R.id.cl_option3)
    ConstraintLayout cl_option3;


    public BeanAndCouponsUnlockDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bean_coupons_unlock;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    /**
     * Used when a non-VIP user picks option 2 under type 1 or 2. It passes page=1, while
     * BeanUnlockDialog starts the same activity with no extra.
     */
    private void startVipActivity() {
        Intent intent = new Intent(getContext(), VipActivity2.class);
        intent.putExtra("page", 1);
        getContext().startActivity(intent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before updateViews and bindClickListeners, since both read the
        // @BindView fields.
        ButterKnife.bind(this);
        updateViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Close is wired before the listener check, so the dialog can still be dismissed when no
        // unlockListener is set.
        ivClose.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {//关闭
                dismiss();
            }
        });
        // With no unlockListener, the add-beans and option views get no handler. Close is then the
        // only working control, since Builder.show disables touch-outside and back.
        if (unlockListener == null) return;
        ivAddBeans.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {//增加学豆
                unlockListener.onAddBeans();
                dismiss();
            }
        });
        mtv_option2_1.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {//卷解锁,或者vip
                // For types 1 and 2, option 2 is the VIP path: a VIP gets onUnlockOption2 and
                // anyone else is sent to VipActivity2. For other types it always reports
                // onUnlockOption2. For example, type 2 with vip false starts VipActivity2 and
                // never calls the listener.
                if (unlockType == 1 || unlockType == 2) {
                    //VIP学豆解锁
                    if (vip) {
                        unlockListener.onUnlockOption2();
                    } else {
                        startVipActivity();
                    }
                } else {
                    unlockListener.onUnlockOption2();
                }
                // Dismiss runs on every branch, including after launching VipActivity2.
                dismiss();
            }
        });
        mtv_option3_1.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {//学豆解锁
                unlockListener.onUnlockOption3();
                dismiss();
            }
        });
    }

    private void updateViews() {
        // Text is built from the fields as they are now; setters called after onCreate do not
        // refresh the views.
        tvBeans.setText(AppUtils.formatCount(balance));
        tvInfo2.setText(info2);

        // Empty or null coupons drops the suffix. For example, option2Price 30 gives "30学豆", and
        // with coupons "c" it gives "30学豆/c".
        if (TextUtils.isEmpty(coupons)) {
            mtv_option2_2.setText(option2Price + "学豆");
        } else {
            mtv_option2_2.setText(option2Price + "学豆/" + coupons);
        }
        mtv_option3_2.setText(option3Price + "学豆");

        // Types 1 and 2 set identical text and strike through info2. Other types leave info2 plain
        // and relabel the options for this chapter and this section.
        if (unlockType == 1) {
            tvInfo.setText("使用学豆解锁本功能");
            tvInfo2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //横划线
            mtv_option2_1.setText("VIP解锁");
            mtv_option3_1.setText("学豆解锁");
        } else if (unlockType == 2) {
            tvInfo.setText("使用学豆解锁本功能");
            tvInfo2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //横划线
            mtv_option2_1.setText("VIP解锁");
            mtv_option3_1.setText("学豆解锁");
        } else {
            tvInfo.setText("使用学豆解锁知识点");
            mtv_option2_1.setText("解锁本章");
            mtv_option3_1.setText("解锁本节");
        }

    }


    /**
     * Creates the dialog up front and writes each with* value straight into it, so build() and
     * show() both work on that one instance.
     */
    public static class Builder {
        private BeanAndCouponsUnlockDialog dialog;
        /**
         * No method here assigns this; show passes whatever it holds to setPopupCallback.
         */
        XPopupCallback popupCallback;
        Context context;

        public Builder(Context context) {
            dialog = new BeanAndCouponsUnlockDialog(context);
            this.context = context;
        }


        public Builder withUnlockListener(CouponsUnlockListener unlockListener) {
            dialog.setUnlockListener(unlockListener);
            return this;
        }

        public Builder withBeanPrice(int price) {
            dialog.setBeanPrice(price);
            return this;
        }

        /**
         * Returns the configured dialog without showing it.
         */
        public BeanAndCouponsUnlockDialog build() {
            return dialog;
        }

        public Builder withCouponNum(int num) {
            dialog.setCouponNum(num);
            return this;
        }

        public Builder withCoupons(String coupons) {
            dialog.setCoupons(coupons);
            return this;
        }

        public Builder withOptionHidden(boolean optionHidden) {
            dialog.setOptionHidden(optionHidden);
            return this;
        }

        public Builder withOption2Price(int optionPrice) {
            dialog.setOption2Price(optionPrice);
            return this;
        }

        public Builder withOption3Price(int optionPrice) {
            dialog.setOption3Price(optionPrice);
            return this;
        }

        public Builder withBalance(int balance) {
            dialog.setBalance(balance);
            return this;
        }

        public Builder withInfo2(String info2) {
            dialog.setInfo2(info2);
            return this;
        }

        public Builder withType(int type){
            dialog.setType(type);
            return this;
        }

        /**
         * Touch outside and back press are both disabled, so only the dialog's own click handlers
         * close it.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(popupCallback)
                    .asCustom(dialog)
                    .show();
            return this;
        }

        public Builder withVip(boolean vip) {
            dialog.setVip(vip);
            return this;
        }
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setUnlockListener(CouponsUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public void setBeanPrice(int price) {
        this.beanPrice = price;
    }

    public void setCouponNum(int num) {
        this.couponNum = num;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public void setType(int type){
        this.unlockType = type;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public void setOptionHidden(boolean optionHidden) {
        this.optionHidden = optionHidden;
    }

    public void setOption2Price(int optionPrice) {
        this.option2Price = optionPrice;
    }

    public void setOption3Price(int optionPrice) {
        this.option3Price = optionPrice;
    }

    /**
     * Each callback fires just before dismiss: onUnlockOption2 from option 2 (only for VIPs under
     * types 1 and 2), onUnlockOption3 from option 3, and onAddBeans from the add-beans icon.
     */
    public interface CouponsUnlockListener {
        void onUnlockOption2();

        void onUnlockOption3();

        void onAddBeans();
    }
}
