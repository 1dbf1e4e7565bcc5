/*
 * Builds a configurable centered popup with a content text, up to two option buttons and a close
 * icon, used through either the setters or the nested Builder. The setters only store values.
 * onCreate binds the views, copies the stored text and visibility into them, then attaches the
 * listeners, so every setter must be called before the popup is created to take effect. The
 * Builder wraps one dialog instance and shows it through XPopup with outside touches and the back
 * key both disabled, leaving the close icon and the options as the only ways out.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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

/**
 * 大会员弹框
 */
public class VipAndBeanRechargeDialog extends CenterPopupView {
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.cftv_content)
    CustomFontTextView cftv_content;
    @BindView(R.id.mtv_option1)
    MyTextView mtv_option1;
    @BindView(R.id.mtv_option2)
    MyTextView mtv_option2;

    private Context context;
    private String content;
    private String option1Text;
    private String option2Text;
    /**
     * Option 1 starts hidden and option 2 starts visible unless the setters change them.
     */
    private boolean btnVisible1;
    private boolean btnVisible2 = true;
    private RechargeCallback callback;

    public VipAndBeanRechargeDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindListeners() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipAndBeanRechargeDialog.this.dismiss();


            }
        });

        // Without a callback the option buttons get no listener at all, so taps on them neither
        // dismiss nor report anything. setCallback therefore has to run before onCreate.
        if (null == callback) {
            return;

        }
        mtv_option1.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Dismiss runs before the callback, so the callback may open another popup without
                // this one still in the way.
                dismiss();
                callback.onOption1();

            }
        });

        mtv_option2.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
                callback.onOption2();

            }
        });

    }

    private void refreshViews() {
        // Content is passed to AppUtils.setHtmlText rather than set on the view directly.
        AppUtils.setHtmlText(cftv_content, content);
        mtv_option1.setText(option1Text);
        mtv_option2.setText(option2Text);

        // A hidden button uses GONE, so it takes no space in the layout; its text is still set.
        mtv_option1.setVisibility(btnVisible1 ? View.VISIBLE : View.GONE);
        mtv_option2.setVisibility(btnVisible2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_of_vip_and_bean_recharge;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 90% of what XPopupUtils.getWindowWidth returns, e.g. 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    public void setCallback(RechargeCallback callback) {
        this.callback = callback;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        refreshViews();
        bindListeners();

    }

    public void setBtnVisible1(boolean btnVisible) {
        this.btnVisible1 = btnVisible;
    }

    public void setBtnVisible2(boolean btnVisible) {
        this.btnVisible2 = btnVisible;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setOption1(String option1Text) {
        this.option1Text = option1Text;
    }


    public void setOption2(String option2Text) {
        this.option2Text = option2Text;
    }


    public interface RechargeCallback {
        /**
         * 选项1回调
         */
        void onOption1();

        /**
         * 选项2回调
         */
        void onOption2();
    }

    /**
     * Each Builder owns exactly one dialog, created in its constructor. The setters forward to it
     * immediately, and build returns that same instance.
     */
    public static class Builder {
        private VipAndBeanRechargeDialog dialog;
        Context context;
        XPopupCallback popupAnimator;

        public Builder(Context context) {
            dialog = new VipAndBeanRechargeDialog(context);
            this.context = context;
        }

        public Builder setCallback(RechargeCallback callback) {
            dialog.setCallback(callback);
            return this;
        }

        public VipAndBeanRechargeDialog build() {
            return dialog;
        }

        public Builder setBtnVisible1(boolean btnVisible) {
            dialog.setBtnVisible1(btnVisible);
            return this;
        }

        public Builder setBtnVisible2(boolean btnVisible) {
            dialog.setBtnVisible2(btnVisible);
            return this;
        }

        public Builder setContent(String text) {
            dialog.setContent(text);
            return this;
        }

        public Builder setOption1(String option1Text) {
            dialog.setOption1(option1Text);
            return this;
        }

        public Builder setOption2(String option2Text) {
            dialog.setOption2(option2Text);
            return this;
        }

        /**
         * show returns the builder, not the dialog. Calling it twice hands the same dialog
         * instance to XPopup again.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(popupAnimator)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }
}
