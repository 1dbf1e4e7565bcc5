/*
 * Centered sign-in prompt with two modes chosen by changeMode. Change mode replaces the body, tag
 * and button images with a fixed message. Normal mode shows the configured top title, a body whose
 * spans are colored by the first marker substring it contains, an optional second line and the tag
 * label. Builder writes into fields; onCreate binds views, renders with updateContent and then
 * attaches listeners only if a callback was already set. Button clicks only notify the callback,
 * while the close button dismisses the dialog.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SignInDialog extends CenterPopupView {

    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mReminderTitle)
    TextView mReminderTitle;
    @BindView(R.id.mTagImg)
    ImageView mTagImg;
    @BindView(R.id.mReminderContent1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.mReminderContent2)
    MyTextView mReminderContent2;
    @BindView(R.id.mReminderDialogLeftBtn)
    ImageView mReminderDialogLeftBtn;
    @BindView(R.id.mReminderDialogRightBtn)
    ImageView mReminderDialogRightBtn;
    @BindView(R.id.mTagText)
    CustomFontTextView mTagText;
    /**
     * Defaults to "" and must not be null, because updateContent calls contains and indexOf on it
     * in normal mode.
     */
    private String titleFirstText = "";
    private OnSignInActionListener callback;
    private String titleTopText = "";
    private boolean hideLeftButton = false;
    String tagText;
    private float rightButtonWidth;
    /**
     * True switches updateContent to the fixed message, ignoring titleFirstText, titleTopText,
     * tagText and hideContent2.
     */
    private boolean changeMode = false;
    /**
     * False by default, which shows the second line in normal mode.
     */
    private boolean hideContent2;

    public SignInDialog(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sign_in_tip;
    }

    private void updateContent() {
        if (changeMode) {
            // The message's HTML font tag colors part of the text, rendered through
            // AppUtils.setHtmlText.
            String changeText = "你的学豆不足，现在就去<font color='#FF8413'>获取学豆</font>吧~";
            AppUtils.setHtmlText(mReminderContent1, changeText);

            // Change mode leaves mReminderTitle's visibility untouched and overwrites any tagText
            // with a fixed label.
            mTagText.setText("提 示");
            mReminderContent2.setVisibility(GONE);
            mReminderDialogLeftBtn.setImageResource(R.mipmap.img_vip_qx);
            mReminderDialogRightBtn.setImageResource(R.mipmap.img_vip_qcz);
        } else {
            mReminderDialogLeftBtn.setImageResource(R.mipmap.img_vip_ljql);
            mReminderDialogRightBtn.setImageResource(R.mipmap.img_vip_nzfb);
            if (TextUtils.isEmpty(titleTopText)) {
                mReminderTitle.setVisibility(GONE);
            } else {
                mReminderTitle.setText(titleTopText);
                mReminderTitle.setVisibility(View.VISIBLE);
            }
            // Branches are tested in order and the first match wins. Here the span runs from just
            // after "消耗" (+2 skips its two characters) to the start of "确定": for "消耗10学豆确定" start
            // is 2 and end is 6, covering "10学豆".
            if (titleFirstText.contains("学豆确定")) {
                int startIndex = titleFirstText.indexOf("消耗") + 2;
                int endIndex = titleFirstText.indexOf("确定");
                int color = Color.parseColor("#FF8413");
                int color1 = Color.parseColor("#ffffff");
                SpannableString spannableString = AppUtils.createTextSpan(titleFirstText, startIndex, endIndex, color, color1);
                mReminderContent1.setText(spannableString);
            } else if (titleFirstText.contains("7天内")) {
                int startIndex = titleFirstText.indexOf("7天");
                int color = Color.parseColor("#FF8413");
                int color1 = Color.parseColor("#ffffff");
                SpannableString spanableInfoFlipper = AppUtils.createTextSpan(titleFirstText, 0, startIndex, color, color1);

                SpannableString spanString = AppUtils.setTextColorSpan(spanableInfoFlipper, titleFirstText.indexOf("内") + 1, titleFirstText.indexOf("确定"), color);
                mReminderContent1.setText(spanString);
            } else if (titleFirstText.contains("学豆不足")) {
                // The span runs from after "就去" to "吧": in "学豆不足，现在就去获取学豆吧" start is 9 and end is
                // 13, covering "获取学豆".
                int startIndex = titleFirstText.indexOf("就去") + 2;
                int endIndex = titleFirstText.indexOf("吧");
                int color = Color.parseColor("#FF8413");
                int color1 = Color.parseColor("#ffffff");
                SpannableString spannableString = AppUtils.createTextSpan(titleFirstText, startIndex, endIndex, color, color1);
                mReminderContent1.setText(spannableString);
            } else {
                mReminderContent1.setText(titleFirstText);
            }
            // An empty body is hidden after its text is set; it is never set back to VISIBLE here.
            if (TextUtils.isEmpty(titleFirstText)) {
                mReminderContent1.setVisibility(GONE);
            }

            if (hideContent2) {
                mReminderContent2.setVisibility(GONE);
            } else {
                mReminderContent2.setVisibility(View.VISIBLE);
            }

            // With the left button hidden, the right button's width becomes rightButtonWidth dp.
            if (hideLeftButton) {
                mReminderDialogLeftBtn.setVisibility(GONE);
                ViewGroup.LayoutParams lp = mReminderDialogRightBtn.getLayoutParams();
                lp.width = DensityUtils.dpToPx(rightButtonWidth);
                mReminderDialogRightBtn.setLayoutParams(lp);
            } else {
                mReminderDialogLeftBtn.setVisibility(View.VISIBLE);
            }
            mTagText.setText(tagText);
        }
    }


    /**
     * Without a callback, no handler is attached, not even the close button's.
     */
    private void initListeners() {
        if (callback == null) {
            return;
        }

        mReminderDialogLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickThrottle.isFastClick flags are dropped before reaching the
                // callback.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                callback.onLeftClick();
            }
        });

        mReminderDialogRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                callback.onRightClick();
            }
        });

        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the inherited dialog only when it exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void setTitleFirstText(String titleFirstText) {
        this.titleFirstText = titleFirstText;
    }

    private void setTitleTopText(String titleTopText) {
        this.titleTopText = titleTopText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must precede updateContent and initListeners, which both read bound fields.
        ButterKnife.bind(this);
        updateContent();
        initListeners();
    }

    public void setCallback(OnSignInActionListener callback) {
        this.callback = callback;
    }


    /**
     * Creates the dialog up front, and each setter writes into that instance, so build and show
     * use the same popup.
     */
    public static class Builder {
        Context context;
        private SignInDialog dialog;

        public Builder(Context context) {
            dialog = new SignInDialog(context);
            this.context = context;
        }

        public Builder setChange(boolean changeMode) {
            dialog.setChange(changeMode);
            return this;
        }

        public Builder setCallback(OnSignInActionListener callback) {
            dialog.setCallback(callback);
            return this;
        }

        public Builder setTag(String tagText) {
            dialog.setTag(tagText);
            return this;
        }

        public Builder setTitleFirstText(String titleFirstText) {
            dialog.setTitleFirstText(titleFirstText);
            return this;
        }

        public SignInDialog build() {
            return dialog;
        }

        /**
         * Despite its name, it passes a hide flag: true hides the second line and sets no text.
         */
        public Builder setTitleSecondText(boolean hideContent2) {
            dialog.setTitleSecondText(hideContent2);
            return this;
        }

        public Builder setTitleTopText(String topText) {
            dialog.setTitleTopText(topText);
            return this;
        }

        /**
         * Shows the dialog through XPopup, closing on an outside touch or the back key, and
         * returns the builder.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }

    /**
     * Because it takes a String, a setTag call with a String resolves here instead of
     * View.setTag(Object).
     */
    public void setTag(String tagText) {
        this.tagText = tagText;
    }

    public void setChange(boolean changeMode) {
        this.changeMode = changeMode;
    }

    public void setTitleSecondText(boolean hideContent2) {
        this.hideContent2 = hideContent2;
    }

    public interface OnSignInActionListener {
        void onLeftClick();

        void onRightClick();
    }
}
