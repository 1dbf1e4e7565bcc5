/*
 * Shows a centered popup with a title, up to two HTML text lines, a left and a right button and a
 * close icon. Builder calls setters that only store values in fields; onCreate then runs
 * initViews, which copies those fields into the inflated layout, and bindClickListeners, which
 * routes taps to DeviceDialogListener. The fields are read only during onCreate, so every option
 * has to be set before show(). XPopup is told to ignore outside taps and the back key, so the
 * popup goes away only through the close icon or whatever the listener does.
 */
package com.norbelix.app.library.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.R;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class DeviceDialog extends CenterPopupView {

    /**
     * Receives all three callbacks; when it is null, bindClickListeners attaches no handlers at
     * all.
     */
    private DeviceDialogListener listener;

    private String titleText = "温馨提示";
    private String firstText;
    private int firstGravity = Gravity.CENTER;
    private String secondText;
    /**
     * The first content line defaults to CENTER and the second to START;
     * Builder.contentGravity(...) changes only the second.
     */
    private int secondGravity = Gravity.START;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Set to true only together with buttonWidth by setButtonWidth; when true, initViews hides the
     * left button and gives the right one that width in dp.
     */
    private boolean singleButton = false;
    private float buttonWidth;

    private boolean closeHidden = false;

    /**
     * A value of -1 means unset: initViews applies a size or color only when the field differs
     * from -1, and otherwise keeps the layout's own value.
     */
    int leftTextSize = -1;
    int rightTextSize = -1;
    int leftBgColor = -1;
    int leftTextColor = -1;


    /**
     * Every call mutates the one dialog created in the constructor, so create() and show() hand
     * out that same instance.
     */
    public static class Builder {

        private DeviceDialog dialog;
        Context context;

        public Builder(Context context) {
            dialog = new DeviceDialog(context);
            this.context = context;
        }

        public Builder leftText(String text) {
            dialog.setLeftBtnText(text);
            return this;
        }

        public Builder listener(DeviceDialogListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder rightText(String text) {
            dialog.setRightBtnText(text);
            return this;
        }

        public Builder firstText(String text) {
            dialog.setTitleFirstText(text);
            return this;
        }

        public Builder secondText(String text) {
            dialog.setTitleSecondText(text);
            return this;
        }

        public Builder titleText(String text) {
            dialog.setTitleTopText(text);
            return this;
        }

        public DeviceDialog create(){
            return dialog;
        }

        /**
         * Also switches the dialog into single-button mode, so calling it hides the left button.
         */
        public Builder buttonWidth(float width) {
            dialog.setButtonWidth(width);
            return this;
        }

        public Builder hideClose() {
            dialog.hideCloseButton();
            return this;
        }

        public Builder contentGravity(int gravity) {
            dialog.setContentGravity2(gravity);
            return this;
        }

        public Builder leftBgColor(int color) {
            dialog.setLeftBtnBgColor(color);
            return this;
        }

        public Builder leftTextColor(int color) {
            dialog.setLeftBtnTextColor(color);
            return this;
        }

        public Builder leftTextSize(int size) {
            dialog.setLeftTextSize(size);
            return this;
        }

        public Builder rightTextSize(int size) {
            dialog.setRightTextSize(size);
            return this;
        }

        /**
         * Wraps the held dialog in a new XPopup builder with outside-tap and back-key dismissal
         * turned off, then displays it.
         */
        public Builder show(){
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(dialog).show();
            return this;
        }
    }

    public interface DeviceDialogListener {
        void onLeftClick();
        void onRightClick() ;
        void close();
    }

    private void setContentGravity1(int gravity) {
        this.firstGravity = gravity;
    }

    private void setContentGravity2(int gravity) {
        this.secondGravity = gravity;
    }

    private void setLeftBtnBgColor(int color) {
        this.leftBgColor = color;
    }

    private void setLeftBtnTextColor(int color) {
        this.leftTextColor = color;
    }

    private void setLeftTextSize(int size) {
        this.leftTextSize = size;
    }

    private void setTitleTopText(String text) {
        this.titleText = text;
    }

    private void setTitleFirstText(String text) {
        this.firstText = text;
    }

    public void setTitleSecondText(String text) {
        this.secondText = text;
    }

    public void setLeftBtnText(String text) {
        this.leftBtnText = text;
    }

    public void setRightBtnText(String text) {
        this.rightBtnText = text;
    }

    private void hideCloseButton() {
        this.closeHidden = true;
    }

    private void setButtonWidth(float width) {
        this.singleButton = true;
        this.buttonWidth = width;
    }

    public void setListener(DeviceDialogListener listener) {
        this.listener = listener;
    }

    private void setRightTextSize(int size) {
        this.rightTextSize = size;
    }

    View background;
    ImageView closeButton;
    CustomFontTextView titleView;
    ImageView tagImage;
    CustomFontTextView firstTextView;
    CustomFontTextView secondTextView;

    MyTextView leftButton;
    MyTextView rightButton;

    public DeviceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.reminder_dialog_item;
    }

    /**
     * Caps the width at 90% of XPopupUtils.getWindowWidth(...), truncated: 1080 gives 972.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // bindClickListeners must come after initViews, because it sets listeners on the button
        // fields that initViews looks up.
        initViews();
        bindClickListeners();
    }

    /**
     * Looks up the views by id and fills in the texts, then applies each optional setting behind
     * its own guard, so an option left unset keeps what the layout declares.
     */
    private void initViews() {
        this.background = this.findViewById(R.id.mBg);
        this.closeButton = this.findViewById(R.id.mClose);
        this.titleView = this.findViewById(R.id.mReminderTitle);

        this.tagImage = this.findViewById(R.id.mTagImg);
        this.firstTextView = this.findViewById(R.id.mReminderContent1);
        this.secondTextView = this.findViewById(R.id.mReminderContent2);
        this.leftButton = this.findViewById(R.id.mReminderDialogLeftBtn);
        this.rightButton = this.findViewById(R.id.mReminderDialogRightBtn);

        this.titleView.setText(titleText);
        // The texts are passed to AppUtils.setHtmlTextPlain even when they are null or empty;
        // empty lines are dealt with below by hiding the view.
        AppUtils.setHtmlTextPlain(this.firstTextView, firstText, false);
        this.firstTextView.setGravity(firstGravity);
        AppUtils.setHtmlTextPlain(this.secondTextView, secondText, false);
        this.secondTextView.setGravity(secondGravity);

        leftButton.setText(leftBtnText);
        rightButton.setText(rightBtnText);

        // TextUtils.isEmpty treats null and the empty string alike, so a line never set through
        // the Builder is removed with GONE instead of leaving blank space.
        if (TextUtils.isEmpty(firstText)) {
            firstTextView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(secondText)) {
            secondTextView.setVisibility(View.GONE);
        }

        // Only the right button's width changes here; its height stays as the layout gives it.
        if (singleButton) {
            leftButton.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = rightButton.getLayoutParams();
            lp.width = DensityUtils.dp2px(buttonWidth);
            rightButton.setLayoutParams(lp);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }

        if (leftTextSize != -1) {
            leftButton.setTextSize(leftTextSize);
        }

        if (rightTextSize != -1) {
            rightButton.setTextSize(rightTextSize);
        }

        if (closeHidden) {
            closeButton.setVisibility(View.GONE);
        }

        if (leftTextColor != -1) {
            leftButton.setTextColor(leftTextColor);
        }

        if (leftBgColor != -1) {
            leftButton.setBackgroundColor(leftBgColor);
        }

        // Runs after the single-button sizing, so on a tablet or on the device matched by
        // AppUtils.isSpecificDevice both buttons become 114 by 50 dp, overriding any width from
        // buttonWidth(...). The left button is resized even when it is GONE, and it stays hidden.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()) {
            ViewGroup.LayoutParams lp_rightButton = rightButton.getLayoutParams();
            lp_rightButton.width = DensityUtils.dp2px(114f);
            lp_rightButton.height = DensityUtils.dp2px(50f);
            rightButton.setLayoutParams(lp_rightButton);

            ViewGroup.LayoutParams lp_leftButton = leftButton.getLayoutParams();
            lp_leftButton.width = DensityUtils.dp2px(114f);
            lp_leftButton.height = DensityUtils.dp2px(50f);
            leftButton.setLayoutParams(lp_leftButton);
        }
    }


    /**
     * With no listener this returns before wiring anything, so neither button nor the close icon
     * responds to taps.
     */
    private void bindClickListeners() {
        if (listener == null) {
            return;
        }
        this.leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // ClickThrottle.isFastClick() drops taps that follow too closely. Neither button
                // handler dismisses the dialog, so it stays open after the callback.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                DeviceDialog.this.listener.onLeftClick();
            }
        });
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                DeviceDialog.this.listener.onRightClick();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The isShow() check stops a second tap, during or after dismissal, from firing
                // close() again. Dismissal happens first and close() follows, and this handler is
                // not throttled.
                if (DeviceDialog.this.isShow()) {
                    DeviceDialog.this.dismiss();
                    DeviceDialog.this.listener.close();
                }
            }
        });
    }
}
