/*
 * Builds a centred XPopup prompt with a title, up to two HTML message lines, left and right
 * buttons and a close icon. Setters and the Builder only store values in fields. onCreate binds
 * the views with ButterKnife and then copies those values onto them, so anything set after the
 * popup is created never reaches the screen. Clicks are wired only if a CommonPopupListener was
 * set before onCreate, and each click dismisses the popup before calling the listener. Builder
 * wraps one instance and shows it through XPopup with outside-touch and back dismissal.
 */
package com.norbelix.app.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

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

/**
 * 提示弹框
 */
public class CommonSimplePopupView extends CenterPopupView {

    //左边的按钮文字
    private String leftBtnText;
    //右边边的按钮文字
    private String rightBtnText;
    //第一个标题文字
    private String titleFirstText;
    //第二个标题文字
    private String titleSecondText;
    //标题弹框名称
    private String titleTopText = "温馨提示";


    //第一个标题文字的对齐方式
    private int firstGravity = Gravity.START;
    //第二个标题文字的对齐方式
    private int secondGravity = Gravity.START;

    //右边按钮的宽度
    private float rightBtnWidth;
    /**
     * Records whether setRightBtnWidth ran, since the stored width alone cannot tell; when true
     * applyContent hides the left button and resizes the right one.
     */
    private boolean rightBtnWidthSet = false;

    /**
     * The bound views are null until ButterKnife.bind runs in onCreate, so getTitleSecondView
     * returns null before then.
     */
    @BindView(R2.id.mClose)
    ImageView mClose;
    //弹框总体标题
    @BindView(R2.id.mReminderTitle)
    CustomFontTextView mReminderTitle;
    //第一个标题
    @BindView(R2.id.mReminderContent1)
    CustomFontTextView mReminderContent1;
    //第二个标题
    @BindView(R2.id.mReminderContent2)
    CustomFontTextView mReminderContent2;
    //左边按钮
    @BindView(R2.id.mReminderDialogLeftBtn)
    MyTextView mReminderDialogLeftBtn;
    //右边按钮
    @BindView(R2.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;

    private CommonPopupListener listener;

    //是否隐藏关闭按钮
    private boolean hideClose = false;

    /**
     * -1 marks these left-button colours as not set, in which case applyContent keeps the layout's
     * own colours.
     */
    int leftBtnBgColor = -1;
    int leftBtnTextColor = -1;
    //第二个标题的大小
    int titleSecondTextSize;
    //第二个标题的背景
    int titleSecondBgResId = -1;
    //第二个标题的内边距
    int titleSecondPadding = -1;

    public CommonSimplePopupView(Context context) {
        super(context);
    }

    private void setRightBtnWidth(float rightBtnWidth) {
        this.rightBtnWidth = rightBtnWidth;
        this.rightBtnWidthSet = true;
    }

    /**
     * Runs once from onCreate after binding; each optional value is applied only when it differs
     * from its unset marker (0 for text size, -1 for background, padding and colours).
     */
    private void applyContent() {
        mReminderTitle.setText(titleTopText);

        mReminderContent1.setGravity(firstGravity);
        mReminderContent2.setGravity(secondGravity);

        // Both lines pass through AppUtils.setHtmlText, so they may carry HTML markup.
        AppUtils.setHtmlText(mReminderContent1, titleFirstText);
        AppUtils.setHtmlText(mReminderContent2, titleSecondText);

        mReminderDialogLeftBtn.setText(leftBtnText);
        mReminderDialogRightBtn.setText(rightBtnText);

        if (titleSecondTextSize > 0) {
            mReminderContent2.setTextSize(titleSecondTextSize);
        }

        // Empty or null text hides a line; non-empty text never sets VISIBLE here, so the layout's
        // own visibility applies.
        if (TextUtils.isEmpty(titleFirstText)) {
            mReminderContent1.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(titleSecondText)) {
            mReminderContent2.setVisibility(View.GONE);
        }

        if (titleSecondBgResId != -1) {
            mReminderContent2.setBackgroundResource(titleSecondBgResId);
        }

        if (titleSecondPadding != -1) {
            mReminderContent2.setPadding(titleSecondPadding, titleSecondPadding, titleSecondPadding, titleSecondPadding);
        }

        if (rightBtnWidthSet) {
            mReminderDialogLeftBtn.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mReminderDialogRightBtn.getLayoutParams();
            // The width is stored in dp and converted to pixels with DensityUtils.dp2px before it
            // replaces the right button's layout width.
            layoutParams.width = DensityUtils.dp2px(rightBtnWidth);
            mReminderDialogRightBtn.setLayoutParams(layoutParams);
        } else {
            mReminderDialogLeftBtn.setVisibility(View.VISIBLE);
        }

        // Only hides; with hideClose false the close icon keeps the layout's visibility.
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

    private void setFirstGravity(int firstGravity) {
        this.firstGravity = firstGravity;
    }

    private void setLeftBtnBgColor(@ColorInt int leftBtnBgColor) {
        this.leftBtnBgColor = leftBtnBgColor;
    }

    private void setLeftBtnTextColor(@ColorInt int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    private void setSecondGravity(int secondGravity) {
        this.secondGravity = secondGravity;
    }

    private void setTitle2Size(int size) {
        this.titleSecondTextSize = size;
    }

    private void setTitleFirstText(String titleFirstText) {
        this.titleFirstText = titleFirstText;
    }

    private void setTitleSecondBackgroundResource(@DrawableRes int resid) {
        this.titleSecondBgResId = resid;
    }

    private void setTitleSecondPadding(int padding) {
        this.titleSecondPadding = padding;
    }

    private void setTitleTopText(String text) {
        this.titleTopText = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_simple_popup_view;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the window width, e.g. 1080 px gives 972 px.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    public TextView getTitleSecondView() {
        return mReminderContent2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before applyContent and bindListeners, which both dereference the
        // bound views.
        ButterKnife.bind(this);
        applyContent();
        bindListeners();
    }

    private void bindListeners() {
        // Without a listener no view gets a click handler, so the buttons and close icon do
        // nothing; set the listener before the popup is shown.
        if (listener == null) {
            return;
        }

        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle drops rapid repeat taps so the callback fires once; the close icon
                // below has no such check.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Dismisses first, then notifies, so the listener runs with the popup already
                // closing.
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
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCloseClick();
            }
        });
    }

    public void setListener(CommonPopupListener listener) {
        this.listener = listener;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public void setTitleSecondText(String titleSecondText) {
        this.titleSecondText = titleSecondText;
    }

    public interface CommonPopupListener {
        void onLeftClick();

        void onRightClick();

        void onCloseClick();
    }

    /**
     * The popup is created in the constructor and every setter writes into that one instance, so
     * build() and show() always hand out the same popup.
     */
    public static class Builder {

        Context context;

        private CommonSimplePopupView popupView;

        com.lxj.xpopup.interfaces.XPopupCallback popupInfo;

        public Builder(Context context) {
            this.popupView = new CommonSimplePopupView(context);
            this.context = context;
        }

        public Builder setListener(CommonPopupListener listener) {
            this.popupView.setListener(listener);
            return this;
        }

        public Builder setRightBtnText(String text) {
            this.popupView.setRightBtnText(text);
            return this;
        }



        /**
         * Sets the first message line, which is rendered as HTML.
         */
        public Builder setTitleFirstText2(String text) {
            popupView.setTitleFirstText(text);
            return this;
        }

        public CommonSimplePopupView build() {
            return popupView;
        }

        /**
         * Switches the popup to a single right button of the given width in dp.
         */
        public Builder setRightBtnWidth(float btnWidth) {
            popupView.setRightBtnWidth(btnWidth);
            return this;
        }

        /**
         * Each call builds a fresh XPopup.Builder that closes the popup on outside touch or back
         * press, and returns this Builder rather than the popup.
         */
        public Builder show() {
            XPopup.Builder dialog = new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(this.popupInfo);
            dialog.asCustom(this.popupView).show();
            return this;
        }

    }
}
