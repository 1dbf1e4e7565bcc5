/*
 * A centred reminder popup with a title, two optional HTML content lines, left and right buttons
 * and a close icon. The Builder stores texts, styling and a listener on the dialog. onCreate then
 * binds the views, applies everything through applyContent and wires the clicks, so options set
 * after creation have no effect. Unset styling is marked by -1, or by 0 for the text size, and
 * leaves the layout's own styling in place. Each button and the close icon dismiss the popup
 * before calling the listener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class PreviewVideoSubmitDialog extends CenterPopupView {

    @BindView(4379)
    ImageView mClose;
    @BindView(4389)
    CustomFontTextView mReminderTitle;
    @BindView(4385)
    CustomFontTextView mReminderContent1;
    @BindView(4386)
    CustomFontTextView mReminderContent2;
    @BindView(4387)
    MyTextView mReminderDialogLeftBtn;
    @BindView(4388)
    MyTextView mReminderDialogRightBtn;
    /**
     * The title defaults to a fixed heading; the other texts start as null until set.
     */
    private String titleFirstText, titleSecondText, titleTopText = "温馨提示", leftBtnText, rightBtnText;
    /**
     * Width for the right button, passed through DensityUtils.dp2px, and used only when the left
     * button is hidden. It defaults to 0.
     */
    private float rightBtnWidth;
    private OnSubmitListener listener;
    private boolean hideLeftBtn = false, hideClose = false;
    /**
     * -1 means not set for the first four values; titleSecondSize uses 0 as its unset value.
     */
    int titleSecondBackground = -1, titleSecondPadding = -1, leftBtnTextColor = -1, leftBtnBgColor = -1, titleSecondSize;

    public PreviewVideoSubmitDialog(Context context) {
        super(context);
    }

    /**
     * Gives callers the second content view for further changes. It is null until onCreate has
     * bound the views.
     */
    public TextView getTitleSecondView() {
        return mReminderContent2;
    }

    private void setLeftBtnBgColor(int leftBtnBgColor) {
        this.leftBtnBgColor = leftBtnBgColor;
    }

    private void setLeftBtnTextColor(int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    private void setTitle2Size(int titleSecondSize) {
        this.titleSecondSize = titleSecondSize;
    }

    private void setTitleFirstText(String titleFirstText) {
        this.titleFirstText = titleFirstText;
    }

    private void setTitleSecondBackgroundResource(int titleSecondBackground) {
        this.titleSecondBackground = titleSecondBackground;
    }

    private void setTitleSecondPadding(int titleSecondPadding) {
        this.titleSecondPadding = titleSecondPadding;
    }

    private void setTitleTopText(String titleTopText) {
        this.titleTopText = titleTopText;

    }

    /**
     * Runs once, from onCreate, copying the stored options onto the bound views. Each optional
     * style is applied only when its field holds something other than its unset marker.
     */
    private void applyContent() {
        mReminderTitle.setText(titleTopText);
        AppUtils.setHtmlText(mReminderContent1, titleFirstText);
        AppUtils.setHtmlText(mReminderContent2, titleSecondText);
        mReminderDialogLeftBtn.setText(leftBtnText);
        mReminderDialogRightBtn.setText(rightBtnText);

        // Only a positive size is applied. setTextSize reads it as scaled pixels, so 14 renders as
        // 14sp.
        if (titleSecondSize > 0) {
            mReminderContent2.setTextSize(titleSecondSize);
        }

        // Empty or null text hides its line. Because this runs once, a hidden line is not shown
        // again later.
        if (TextUtils.isEmpty(titleFirstText)) {
            mReminderContent1.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(titleSecondText)) {
            mReminderContent2.setVisibility(GONE);
        }

        if (titleSecondBackground != -1) {
            mReminderContent2.setBackgroundResource(titleSecondBackground);
        }

        if (titleSecondPadding != -1) {
            // A single value pads all four sides in raw pixels; for example, 20 gives 20 pixels on
            // each side.
            mReminderContent2.setPadding(titleSecondPadding, titleSecondPadding, titleSecondPadding, titleSecondPadding);
        }

        // With the left button gone, the right button's width is replaced by the dp2px result of
        // rightBtnWidth. Otherwise the left button is made visible explicitly.
        if (hideLeftBtn) {
            mReminderDialogLeftBtn.setVisibility(GONE);
            ViewGroup.LayoutParams lp = mReminderDialogRightBtn.getLayoutParams();
            lp.width = DensityUtils.dp2px(rightBtnWidth);
            mReminderDialogRightBtn.setLayoutParams(lp);
        } else {
            mReminderDialogLeftBtn.setVisibility(VISIBLE);
        }

        if (hideClose) {
            mClose.setVisibility(View.GONE);
        }

        if (leftBtnTextColor != -1) {
            mReminderDialogLeftBtn.setTextColor(leftBtnTextColor);
        }

        if (leftBtnBgColor != -1) {
            mReminderDialogLeftBtn.setBackgroundColor(leftBtnBgColor);
        }

    }


    private void bindListeners() {
        // With no listener, none of the three views gets a handler.
        if (listener == null) {
            return;
        }
        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // dismiss comes first, so the listener runs while the popup is already closing.
                dismiss();
                listener.onLeftClick();
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                dismiss();
                listener.onRightClick();
            }
        });
        // Unlike the two buttons, the close icon is not throttled.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCloseClick();
            }
        });
    }


    /**
     * Creates the dialog immediately. Each method stores a value on it and returns the Builder for
     * chaining, build returns the same instance, and show displays it with outside-touch and back
     * dismissal enabled.
     */
    public static class Builder {

        private PreviewVideoSubmitDialog dialog;
        Context context;
        XPopupCallback animator;

        public Builder(Context context) {
            dialog = new PreviewVideoSubmitDialog(context);
            this.context = context;
        }

        public Builder leftBtnText(String text) {
            dialog.setLeftBtnText(text);
            return this;
        }

        public Builder listener(OnSubmitListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder rightBtnText(String text) {
            dialog.setRightBtnText(text);
            return this;
        }


        public Builder titleFirstText(String text) {
            dialog.setTitleFirstText(text);
            return this;
        }

        public Builder titleSecondText(String text) {
            dialog.setTitleSecondText(text);
            return this;
        }

        public Builder titleSecondBackground(int resId) {
            dialog.setTitleSecondBackgroundResource(resId);
            return this;
        }

        public Builder titleSecondPadding(int padding) {
            dialog.setTitleSecondPadding(padding);
            return this;
        }


        public PreviewVideoSubmitDialog build() {
            return dialog;
        }

        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(animator)
                    .asCustom(dialog).show();
            return this;
        }
    }


    //点击事件
    public interface OnSubmitListener {
        void onLeftClick();

        void onRightClick();

        void onCloseClick();
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because applyContent and bindListeners both dereference the
        // bound views.
        ButterKnife.bind(this);
        applyContent();
        bindListeners();
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reminder_preview_video_submit;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setTitleSecondText(String titleSecondText) {
        this.titleSecondText = titleSecondText;

    }


}
