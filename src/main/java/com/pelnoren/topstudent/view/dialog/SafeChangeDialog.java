/*
 * Shows a centered account-safety reminder with two lines of text, left and right buttons and a
 * close icon. The Builder stores the listener and the texts in one dialog and passes it to XPopup.
 * onCreate then binds the views, fills the text and wires the buttons, so values set after
 * creation are not used. The left and right buttons only report to the listener and do not dismiss
 * the popup themselves.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

/**
 * 账号安全提醒弹窗
 */
public class SafeChangeDialog extends CenterPopupView {

    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mReminderTitle)
    CustomFontTextView mReminderTitle;
    @BindView(R.id.mTagImg)
    ImageView mTagImg;
    @BindView(R.id.mReminderContent1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.mReminderContent2)
    CustomFontTextView mReminderContent2;
    @BindView(R.id.mReminderDialogLeftBtn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;


    /**
     * 顶部标题
     */
    private String topTitle = "温馨提示";
    /**
     * 第一行文字
     */
    private String firstTitle;
    /**
     * 第二行文字
     */
    private String secondTitle;

    private boolean isCancelable = false;
    private boolean isBlocked = false;


    public SafeChangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 90% of the window width.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_safe_change;
    }


    public interface SafeChangeListener {
        void onLeftClick();
        void onRightClick();
    }

    private SafeChangeListener listener;

    public void setListener(SafeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 填充提示文字，第二行中的“下次再说”高亮显示
     */
    private void fillContent() {
        mReminderContent1.setText(firstTitle);
        // secondTitle must be set before creation, since indexOf is called on it. The span covers
        // the four characters starting where 下次再说 first occurs. For example, with the phrase at
        // index 6, characters 6 to 9 are coloured (end index 10, exclusive).
        SpannableString spannableString = AppUtils.createTextSpan(secondTitle, secondTitle.indexOf("下次再说"), secondTitle.indexOf("下次再说") + 4, Color.parseColor("#F68B00"), Color.WHITE);
        mReminderContent2.setText(spannableString);
    }

    private void bindClicks(){
        // With no listener, none of the three click handlers is set.
        if (listener == null) {
            return;
        }
        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeats reported by ClickThrottle are ignored.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Only forwards the click; the popup is not dismissed here.
                listener.onLeftClick();
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                listener.onRightClick();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses without calling the listener and without the fast-click
                // check.
                dismiss();
            }
        });
    }

    private void setTitleFirstText(String txt1) {
        this.firstTitle = txt1;
    }

    public void setTitleSecondText(String txt2) {
        this.secondTitle = txt2;
    }

    private void setTitleTopText(String topTxt) {
        this.topTitle = topTxt;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before fillContent and bindClicks use them.
        ButterKnife.bind(this);
        fillContent();
        bindClicks();
    }



    /**
     * Wraps a single dialog instance. Set the listener and both texts before show(), because they
     * are read only once, on create.
     */
    public static class Builder {
        private SafeChangeDialog dialog;
        XPopupCallback popupInfo;
        Context context;

        public Builder(Context context) {
            dialog = new SafeChangeDialog(context);
            this.context=context;
        }

        public Builder setListener(SafeChangeDialog.SafeChangeListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder setFirstTitle(String first) {
            dialog.setTitleFirstText(first);
            return this;
        }

        public Builder setSecondTitle(String second) {
            dialog.setTitleSecondText(second);
            return this;
        }

        /**
         * 显示弹窗
         */
        public Builder show() {
            // Closes on a touch outside or the back key, as well as through the close icon.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true).dismissOnBackPressed(true).setPopupCallback(popupInfo).asCustom(dialog).show();
            return this;
        }

        /**
         * Returns the wrapped dialog without showing it.
         */
        public SafeChangeDialog build() {
            return dialog;
        }
    }
}
