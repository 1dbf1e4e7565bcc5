/*
 * A centred XPopup reminder with a title, two optional content lines, a left and a right button,
 * and a close icon. Settings are collected on the instance, usually through the nested Builder,
 * which creates one dialog up front and forwards each call to a setter. No view is touched until
 * the popup framework calls onCreate, which binds the views and applies the stored settings in one
 * pass. Button clicks are throttled and reported to a ConfirmListener. Settings changed after
 * onCreate are not applied by any code here.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

/**
 * 提醒框
 */
public class ReminderDialog extends CenterPopupView {

    private ConfirmListener listener;
    @BindView(R.id._bg)
    View mBg;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.reminder_title)
    CustomFontTextView mReminderTitle;
    @BindView(R.id.tag_img)
    ImageView mTagImg;
    @BindView(R.id.reminder_content_1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.reminder_content_2)
    CustomFontTextView mReminderContent2;
    @BindView(R.id.reminder_dialog_left_btn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R.id.reminder_dialog_right_btn)
    MyTextView mReminderDialogRightBtn;

    /**
     * Both content strings may be null or empty; onCreate then hides the matching view.
     */
    private String titleFirstText;
    private String titleSecondText;
    private String leftText;
    private String rightText;
    private String topText = "温馨提示";

    /**
     * Zero or less keeps the layout's text size. A positive value is passed to setTextSize and
     * affects only the second content line.
     */
    int titleSize;
    /**
     * Set only by setRightButtonWidth. When true, onCreate hides the left button and sizes the
     * right one from rightButtonWidth.
     */
    private boolean hasFixedWidth = false;
    private float rightButtonWidth;
    private boolean hideClose = false;
    /**
     * White doubles as the "not set" marker: onCreate recolours the second line only when the
     * value differs, so asking for Color.WHITE keeps the layout's colour.
     */
    private int secondTextColor = Color.WHITE;

    public ReminderDialog(Context context) {
        super(context);
    }

    public static class Builder {
        Context context;
        XPopupCallback popupCallback;
        /**
         * Created in the Builder constructor, so every builder call writes to this one instance,
         * and both build and show hand out that same instance.
         */
        private ReminderDialog dialog;

        public Builder(Context context) {
            dialog = new ReminderDialog(context);
            this.context = context;
        }

        public Builder listener(ConfirmListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder popupCallback(XPopupCallback popupCallback) {
            this.popupCallback = popupCallback;
            return this;
        }

        public Builder leftText(String title) {
            dialog.setLeftText(title);
            return this;
        }

        public Builder rightText(String title) {
            dialog.setRightText(title);
            return this;
        }

        public Builder secondTextColor(int secondTextColor) {
            dialog.setSecondTextColor(secondTextColor);
            return this;
        }

        public Builder titleSize(int titleSize) {
            dialog.setTitle2Size(titleSize);
            return this;
        }

        public Builder hideClose() {
            dialog.hideCloseButton();
            return this;
        }

        public Builder titleFirstText(String title) {
            dialog.setTitleFirstText(title);
            return this;
        }

        public Builder titleTopText(String title) {
            dialog.setTitleTopText(title);
            return this;
        }

        public Builder titleSecondText(String title) {
            dialog.setTitleSecondText(title);
            return this;
        }

        public Builder rightButtonWidth(float width) {
            dialog.setRightButtonWidth(width);
            return this;
        }

        public ReminderDialog build() {
            return dialog;
        }

        /**
         * Hides the close button and shows the popup with both outside-touch and back-key
         * dismissal turned off.
         */
        public Builder show() {
            return showPopup(true, false, false);
        }

        /**
         * Unlike show(), this keeps the close button visible and passes true for both outside
         * flags.
         */
        public Builder showWithoutCancel() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(popupCallback)
                    .asCustom(dialog)
                    .show();
            return this;
        }

        /**
         * The two booleans go to XPopup.Builder dismissOnTouchOutside and dismissOnBackPressed, in
         * that order. hideCloseButton is applied before show, because onCreate reads it.
         */
        public Builder showPopup(boolean hideCloseButton, boolean isTouchOutside, boolean isClickOutside) {
            if (hideCloseButton) {
                hideClose();
            }
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(isTouchOutside)
                    .dismissOnBackPressed(isClickOutside)
                    .setPopupCallback(popupCallback)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }

    private void setTitleTopText(String topText) {
        this.topText = topText;
    }

    private void setTitle2Size(int titleSize) {
        this.titleSize = titleSize;
    }

    private void setSecondTextColor(int secondTextColor) {
        this.secondTextColor = secondTextColor;
    }

    private void setRightButtonWidth(float width) {
        this.rightButtonWidth = width;
        this.hasFixedWidth = true;
    }

    private void hideCloseButton() {
        this.hideClose = true;
    }

    public interface ConfirmListener {
        void onLeftClick();

        void onRightClick();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.device_dialog_item;
    }

    @Override
    protected int getMaxWidth() {
        // Unlike RechargeBalanceDialog, this ignores popupInfo.maxWidth: the cap is always 90% of
        // the window width, so 720 becomes 648.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first, because every view field used below is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);

        mReminderTitle.setText(topText);
        AppUtils.setHtmlText(mReminderContent1, titleFirstText);
        AppUtils.setHtmlText(mReminderContent2, titleSecondText);
        mReminderDialogLeftBtn.setText(leftText);
        mReminderDialogRightBtn.setText(rightText);
        if (secondTextColor != Color.WHITE) {
            mReminderContent2.setTextColor(secondTextColor);
        }
        if (titleSize > 0) {
            mReminderContent2.setTextSize(titleSize);
        }
        if (TextUtils.isEmpty(titleFirstText)) {
            mReminderContent1.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(titleSecondText)) {
            mReminderContent2.setVisibility(View.GONE);
        }
        // A fixed width turns the dialog into a single-button prompt: rightButtonWidth(200) hides
        // the left button and sets the right one's width to DensityUtils.dp2px(200).
        if (hasFixedWidth) {
            mReminderDialogLeftBtn.setVisibility(GONE);
            ViewGroup.LayoutParams params = mReminderDialogRightBtn.getLayoutParams();
            params.width = DensityUtils.dp2px(rightButtonWidth);
            mReminderDialogRightBtn.setLayoutParams(params);
        } else {
            mReminderDialogLeftBtn.setVisibility(VISIBLE);
        }
        // hideClose is read only here, so hideClose() or showPopup(true, ...) must run before the
        // popup is created.
        if (hideClose) {
            mClose.setVisibility(View.GONE);
        }

        // With no listener the method stops here. Neither button nor the close icon then gets a
        // click handler, so the close icon does not dismiss.
        if(listener == null) {
            return;
        }
        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickThrottle drops a tap that comes too soon after another. The dialog is not
                // dismissed here, so the listener decides whether to close it.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                listener.onLeftClick();
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                listener.onRightClick();
            }
        });
        // The close icon only dismisses and never calls the listener.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setTitleSecondText(String titleSecondText) {
        this.titleSecondText = titleSecondText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    private void setTitleFirstText(String titleFirstText) {
        this.titleFirstText = titleFirstText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
