/*
 * Defines a centred XPopup popup with a title, two optional HTML content blocks, left and right
 * buttons, a close icon and an optional help link. Settings are only stored in fields, mostly
 * through the nested Builder. When the popup framework calls onCreate, the views are bound with
 * ButterKnife, applyContent copies every stored setting onto them, and bindListeners wires clicks
 * to the PopupActionListener. Settings therefore have to be in place before the popup is created.
 * Builder.show hands this same instance to XPopup, with dismissal on outside touch and on back
 * press.
 */
package com.norbelix.app.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.R;
import com.norbelix.app.library.R2;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class CommonPopupView extends CenterPopupView {

    /**
     * This default title is shown unless setTopTitle replaces it.
     */
    private String topTitle = "温馨提示";

    private String firstContent;
    private String secondContent;

    private int firstGravity = Gravity.START;
    private int secondGravity = Gravity.START;

    private String leftBtnText;
    private String rightBtnText;

    private PopupActionListener listener;

    /**
     * Set only through setSingleButtonWidth, which stores the width in dp and sets this flag in
     * the same call.
     */
    private boolean singleButton = false;
    private float singleButtonWidth;

    private boolean hideClose = false;

    /**
     * ButterKnife fills these in onCreate, and they are null until then, including the view that
     * getTitleSecondView returns.
     */
    @BindView(R2.id.mReminderTitle)
    CustomFontTextView mReminderTitle;
    @BindView(R2.id.mReminderContent1)
    CustomFontTextView mReminderContent1;
    @BindView(R2.id.mReminderContent2)
    CustomFontTextView mReminderContent2;
    @BindView(R2.id.mClose)
    ImageView mClose;
    @BindView(R2.id.mReminderDialogLeftBtn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R2.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;

    @BindView(R2.id.tvHelp)
    TextView tvHelp;

    @BindView(R2.id.mTagImg)
    ImageView mTagImg;


    /**
     * -1 marks an unset option, and a secondTextSize of 0 is not applied. As a colour int, opaque
     * white is also -1 (0xFFFFFFFF), so passing white for the left button leaves the layout's
     * colour in place. A padding of 0 is applied; only -1 is skipped.
     */
    int leftBtnBgColor = -1;
    int leftBtnTextColor = -1;
    int secondTextSize;
    int secondBgResource = -1;
    int secondPadding = -1;

    boolean showHelp;


    public CommonPopupView(Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_popup_view;
    }

    /**
     * Caps the popup at 90% of the window width, truncated, so a 1080 px window gives 972 px.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    public TextView getTitleSecondView() {
        return mReminderContent2;
    }

    /**
     * Binding has to come before applyContent and bindListeners, because both of them use the
     * bound views.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        applyContent();

        bindListeners();
    }

    /**
     * Runs once from onCreate. Each optional value touches its view only when it has been set, so
     * otherwise the layout's defaults stay.
     */
    private void applyContent() {
        mReminderTitle.setText(topTitle);

        mReminderContent1.setGravity(firstGravity);
        mReminderContent2.setGravity(secondGravity);

        AppUtils.setHtmlText(mReminderContent1, firstContent);
        AppUtils.setHtmlText(mReminderContent2, secondContent);

        mReminderDialogLeftBtn.setText(leftBtnText);
        mReminderDialogRightBtn.setText(rightBtnText);

        if (secondTextSize > 0) {
            mReminderContent2.setTextSize(secondTextSize);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the block even though
        // its text was set above.
        if (TextUtils.isEmpty(firstContent)) {
            mReminderContent1.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(secondContent)) {
            mReminderContent2.setVisibility(View.GONE);
        }

        tvHelp.setVisibility(showHelp ? View.VISIBLE : View.GONE);

        if (secondBgResource != -1) {
            mReminderContent2.setBackgroundResource(secondBgResource);
        }

        if (secondPadding != -1) {
            mReminderContent2.setPadding(secondPadding, secondPadding, secondPadding, secondPadding);
        }

        // Single-button mode hides the left button and sets the right button's width from the
        // stored dp value through DensityUtils.dp2px. Otherwise the left button is forced visible.
        if (singleButton) {
            mReminderDialogLeftBtn.setVisibility(GONE);
            ViewGroup.LayoutParams layoutParams = mReminderDialogRightBtn.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(singleButtonWidth);
            mReminderDialogRightBtn.setLayoutParams(layoutParams);
        } else {
            mReminderDialogLeftBtn.setVisibility(VISIBLE);
        }

        if (hideClose) {
            mClose.setVisibility(GONE);
        }

        if (leftBtnTextColor != -1) {
            mReminderDialogLeftBtn.setTextColor(leftBtnTextColor);
        }
        if (leftBtnBgColor != -1) {
            mReminderDialogLeftBtn.setBackgroundColor(leftBtnBgColor);
        }
    }

    /**
     * With no listener, none of the four views gets a click handler, so taps on the buttons, the
     * close icon and the help link do nothing. The listener field is read at click time.
     */
    private void bindListeners() {
        if (listener == null) {
            return;
        }

        mReminderDialogLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickThrottle reports as too fast are dropped before anything happens.
                // Otherwise the popup is dismissed before the callback runs.
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                dismiss();

                listener.onLeftClick();
            }
        });

        mReminderDialogRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                dismiss();
                listener.onRightClick();

            }
        });

        // Close skips the throttle check. The help link neither throttles nor dismisses, so the
        // popup stays open after onHelpClick.
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onCloseClick();
            }
        });

        tvHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHelpClick();
            }
        });
    }

    /**
     * These private setters can be reached from the nested Builder, which is how most settings get
     * in.
     */
    private void enableHelp() {
        showHelp = true;
    }

    private void setFirstGravity(int firstGravity) {
        this.firstGravity = firstGravity;
    }

    private void setLeftBtnBgColor(int leftBtnBgColor) {
        this.leftBtnBgColor = leftBtnBgColor;
    }

    private void setLeftBtnTextColor(int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    private void setSecondGravity(int secondGravity) {
        this.secondGravity = secondGravity;
    }

    private void setTitle2Size(int secondTextSize) {
        this.secondTextSize = secondTextSize;
    }

    private void setTitleFirstText(String firstContent) {
        this.firstContent = firstContent;
    }

    private void setTitleSecondBackgroundResource(int secondBgResource) {
        this.secondBgResource = secondBgResource;
    }

    private void setTitleSecondPadding(int secondPadding) {
        this.secondPadding = secondPadding;
    }

    private void setTitleTopText(String topTitle) {
        this.topTitle = topTitle;
    }

    public void setTitleSecondText(String secondContent) {
        this.secondContent = secondContent;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setActionListener(PopupActionListener listener) {
        this.listener = listener;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public interface PopupActionListener {
        void onLeftClick();

        void onRightClick();

        void onCloseClick();

        void onHelpClick();
    }

    /**
     * Gives onHelpClick an empty body, so callers implement only the other three callbacks. The
     * help link is shown only after enableHelp.
     */
    public static abstract class PopupActionAdapter implements PopupActionListener {

        @Override
        public void onHelpClick() {

        }
    }

    /**
     * Stores the width in dp for applyContent and switches on single-button mode. Nothing here
     * sets the flag back to false.
     */
    private void setSingleButtonWidth(float singleButtonWidth) {
        this.singleButtonWidth = singleButtonWidth;
        singleButton = true;
    }

    private void hideCloseButton() {
        hideClose = true;
    }


    /**
     * Holds one popup instance. build and show both use it, so repeated calls act on the same
     * object.
     */
    public static class Builder {
        /**
         * The one popup that all setters write to. It is created with the Builder so its fields
         * can be filled before onCreate.
         */
        private CommonPopupView popupView;
        Context context;

        public Builder(Context context) {
            popupView = new CommonPopupView(context);
            this.context = context;
        }

        public Builder setLeftBtnText(String text) {
            popupView.setLeftBtnText(text);
            return this;
        }

        public Builder setActionListener(PopupActionListener listener) {
            popupView.setActionListener(listener);
            return this;
        }

        public Builder setRightBtnText(String text) {
            popupView.setRightBtnText(text);
            return this;
        }

        public Builder setFirstText(String text) {
            popupView.setTitleFirstText(text);
            return this;
        }

        public Builder setSecondText(String text) {
            popupView.setTitleSecondText(text);
            return this;
        }

        public Builder setTopTitle(String text) {
            popupView.setTitleTopText(text);
            return this;
        }

        /**
         * Returns the configured instance without showing it.
         */
        public CommonPopupView build() {
            return popupView;
        }

        public Builder setSingleButtonWidth(float width) {
            popupView.setSingleButtonWidth(width);
            return this;
        }

        /**
         * Applies single-button mode only when b is true; false leaves the popup as it was.
         */
        public Builder setSingleButtonWidthIf(boolean b, float width) {
            if (b) {
                popupView.setSingleButtonWidth(width);
            }
            return this;
        }

        public Builder hideCloseButton() {
            popupView.hideCloseButton();
            return this;
        }

        public Builder setLeftBtnBgColor2(int leftBtnBgColor) {
            popupView.setLeftBtnBgColor(leftBtnBgColor);
            return this;
        }

        public Builder setLeftBtnTextColor2(int leftBtnTextColor) {
            popupView.setLeftBtnTextColor(leftBtnTextColor);
            return this;
        }

        public Builder setSecondGravity2(int secondGravity) {
            popupView.setSecondGravity(secondGravity);
            return this;
        }

        public Builder enableHelp() {
            popupView.enableHelp();
            return this;
        }

        /**
         * Handed to XPopup in show as it stands; no Builder method assigns it.
         */
        com.lxj.xpopup.interfaces.XPopupCallback popupCallback;

        /**
         * Each call wraps the same popupView in a new XPopup builder that dismisses on outside
         * touch and on back press.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(popupCallback)
                    .asCustom(popupView)
                    .show();
            return this;
        }
    }

}
