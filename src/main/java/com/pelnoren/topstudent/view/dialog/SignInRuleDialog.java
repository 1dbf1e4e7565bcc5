/*
 * Shows a centred popup explaining the rules for sign-in or the activity centre. It has an
 * optional title, a first content line, a second content view that can be hidden, and right and
 * close buttons. Builder calls store values in fields, and refreshViews applies them once in
 * onCreate after view binding. Click handlers are attached only when a RuleActionListener has been
 * set. build returns the dialog for the caller to display, while show wraps it in an XPopup that
 * closes on outside touch or back press.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

/**
 * 签到 活动中心 规则说明对话框
 */
public class SignInRuleDialog extends CenterPopupView {

    /**
     * Callbacks for the two action buttons. refreshViews always hides the left button, so
     * onLeftClick can only be reached if that button is made visible again.
     */
    public interface RuleActionListener {
        void onLeftClick();

        void onRightClick();
    }

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.reminder_title)
    TextView mReminderTitle;
    @BindView(R.id.tagImg)
    ImageView mTagImg;
    @BindView(R.id.reminder_content1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.reminder_content2)
    MyTextView mReminderContent2;
    @BindView(R.id.reminder_dialog_left_btn)
    ImageView mReminderDialogLeftBtn;
    @BindView(R.id.reminder_dialog_right_btn)
    ImageView mReminderDialogRightBtn;
    @BindView(R.id.titleText)
    CustomFontTextView mTitleText;

    private String titleFirstText;
    /**
     * When true, the second content view is hidden; when false, it keeps the visibility set in the
     * layout.
     */
    private boolean titleSecondText;
    /**
     * Starts as "" so the title stays hidden unless withTitleTopText supplies text.
     */
    private String titleTopText = "";
    private boolean dailyTask = false;
    private boolean changeFlag = false;
    private RuleActionListener listener;

    public SignInRuleDialog(Context context) {
        super(context);
    }

    private void refreshViews() {
        if (TextUtils.isEmpty(this.titleTopText)) {
            mReminderTitle.setVisibility(View.GONE);
        } else {
            AppUtils.setHtmlText(mReminderTitle, this.titleTopText);
            mReminderTitle.setVisibility(View.VISIBLE);
        }
        // The text is set before the emptiness check, so a null value still replaces any layout
        // text. The view is only ever hidden here, never made visible.
        mReminderContent1.setText(this.titleFirstText);
        if (TextUtils.isEmpty(this.titleFirstText)) {
            mReminderContent1.setVisibility(View.GONE);
        }
        if (this.titleSecondText) {
            mReminderContent2.setVisibility(View.GONE);
        }
        // The left button is hidden every time, which leaves the right button and the close icon
        // as the only actions.
        mReminderDialogLeftBtn.setVisibility(View.GONE);
        // On tablets, or when AppUtils.isSpecificDevice is true, the title text gets a 30dp bottom
        // margin. This requires its layout params to be ConstraintLayout params.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleText.getLayoutParams();
            layoutParams.setMargins(0,0,0, DensityUtils.dpToPx(30));
            mTitleText.setLayoutParams(layoutParams);
        }
    }

    private void bindClickListeners() {
        // With no listener, none of the three buttons gets a click handler, the close icon
        // included. It then does nothing when tapped.
        if (listener == null) return;//为空直接不管
        //左按钮
        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which ClickThrottle.isFastClick returns true is dropped before the
                // listener is called.
                if (ClickThrottle.isFastClick()) return;
                listener.onLeftClick();
            }
        });
        //右按钮
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) return;
                listener.onRightClick();
            }
        });
        //关闭
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the action buttons, close dismisses the popup itself and does not notify
                // the listener.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void setTitleFirstText(String titleFirstText) {
        this.titleFirstText = titleFirstText;
    }

    private void setTitleTopText(String titleText) {
        this.titleTopText = titleText;
    }

    /**
     * Caps the popup at 90% of the window width, so a 1080-pixel window gives 972.
     */
    @Override
    protected int getMaxWidth() {
        return (int) ((XPopupUtils.getWindowWidth(getContext())) * (0.9f));
    }

    public void setListener(RuleActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        refreshViews();
        bindClickListeners();
    }

    public void setChange(boolean changeFlag) {
        this.changeFlag = changeFlag;
    }

    public void setTitleSecondText(boolean titleSecondText) {
        this.titleSecondText = titleSecondText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sign_in_rule_dialog_item;
    }

    public static class Builder {
        private SignInRuleDialog dialog;
        Context context;

        public Builder(Context context) {
            this.dialog = new SignInRuleDialog(context);
            this.context = context;
        }

        public Builder withListener(RuleActionListener listener) {
            this.dialog.setListener(listener);
            return this;
        }

        public Builder withTitleSecondText(boolean secondText) {
            this.dialog.setTitleSecondText(secondText);
            return this;
        }

        public Builder withTitleTopText(String titleText) {
            this.dialog.setTitleTopText(titleText);
            return this;
        }

        /**
         * Returns the configured dialog without showing it, for callers that display it
         * themselves.
         */
        public SignInRuleDialog build() {
            return dialog;
        }

        /**
         * Unlike build, this shows the dialog at once with outside-touch and back-press dismissal,
         * and keeps no reference to the XPopup it creates.
         */
        public Builder show() {
            new XPopup.Builder(this.context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(this.dialog)
                    .show();
            return this;
        }
    }

}
