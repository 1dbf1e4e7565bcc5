/*
 * Shows a centred XPopup reminder with two text blocks, two action buttons and a close icon. The
 * Builder creates the dialog up front, and its setters store the texts and listener on that one
 * instance. Nothing is read until XPopup calls onCreate, which binds the views, fills the text and
 * wires the clicks, in that order. showAfterPermission either shows the dialog directly or first
 * asks for overlay permission. The first text gets a coloured span up to a greeting marker, while
 * the second is shown as given.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPermission;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class JGPushChangeStuDialog extends CenterPopupView {
    private String topTitle = "温馨提示";
    /**
     * Must be non-null by the time the dialog is created, because fillContent calls indexOf on it.
     */
    private String titleFirst;
    private String titleSecond;
    private boolean optionFlagOne = false;
    private boolean optionFlagTwo = false;
    @BindView(R.id.mReminderContent1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.mReminderContent2)
    CustomFontTextView mReminderContent2;
    @BindView(R.id.mReminderDialogLeftBtn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;
    @BindView(R.id.mReminderTitle)
    CustomFontTextView mReminderTitle;
    @BindView(R.id.mTagImg)
    ImageView mTagImg;
    @BindView(R.id.mClose)
    ImageView mClose;

    /**
     * Read only in onCreate, so setting it after the dialog is created wires nothing.
     */
    private ButtonListener listener;

    /**
     * Called for the left and right buttons after the fast-click check; neither call dismisses the
     * dialog, so it stays open unless the implementer closes it.
     */
    public interface ButtonListener {
        void onLeftClick();

        void onRightClick();
    }

    public JGPushChangeStuDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private JGPushChangeStuDialog dialog;
        Context context;
        XPopupCallback popupInfo;

        public Builder(Context context) {
            // The dialog is built here, so every Builder setter changes this one instance and
            // build() returns it as configured so far.
            dialog = new JGPushChangeStuDialog(context);
            this.context = context;
        }


        public Builder listener(ButtonListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder titleFirst(String titleFirst) {
            dialog.setTitleFirstText(titleFirst);
            return this;
        }

        public Builder titleSecond(String titleSecond) {
            dialog.setTitleSecondText(titleSecond);
            return this;
        }

        public JGPushChangeStuDialog build() {
            return dialog;
        }

        /**
         * Type 1 shows the dialog at once. Any other value goes through
         * XPopup.requestOverlayPermission, and both callbacks show the same dialog; only onGranted()
         * also sets enableShowWhenAppBackground(true).
         */
        public Builder showAfterPermission(Context context, int type) {
            // Uses the context argument, not the context stored by the Builder's constructor.
            if (type == 1) {
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .setPopupCallback(popupInfo)
                        .asCustom(dialog)
                        .show();
            } else {
                XPopup.requestOverlayPermission(context, new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        new XPopup.Builder(context)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .setPopupCallback(popupInfo)
                                .enableShowWhenAppBackground(true)
                                .asCustom(dialog)
                                .show();
                    }

                    @Override
                    public void onDenied() {
                        new XPopup.Builder(context)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .setPopupCallback(popupInfo)
                                .asCustom(dialog)
                                .show();
                    }
                });
            }
            return this;
        }


    }


    /**
     * Finds where the mentor label plus "你好" starts in titleFirst and passes 0 and that index to
     * AppUtils.createTextSpan, with an orange and a white colour. For example, if the greeting
     * starts at index 6, the range given is 0 to 6. indexOf yields -1 when the greeting is absent.
     */
    private void fillContent() {
        //高亮问候语之前的部分
        SpannableString spannableString = AppUtils.createTextSpan(titleFirst, 0, titleFirst.indexOf(WordReplaceUtils.getMentorLabel() + "你好"), Color.parseColor("#F68B00"), Color.WHITE);
        mReminderContent1.setText(spannableString);
        mReminderContent2.setText(titleSecond);
    }

    private void bindClickListeners() {
        // A null listener returns before any handler is set, so the close icon then does nothing
        // either.
        if (listener == null) {
            return;
        }
        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //避免快速点击
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                listener.onLeftClick();
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //避免快速点击
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                listener.onRightClick();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the close icon dismisses the dialog itself.
                dismiss();
            }
        });
    }

    private void setTitleTopText(String text) {
        topTitle = text;
    }

    private void setTitleFirstText(String text) {
        titleFirst = text;
    }

    /**
     * Read only in onCreate, so it has to be called before the dialog is shown.
     */
    public void setTitleSecondText(String text) {
        titleSecond = text;
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }


    @Override
    protected int getMaxWidth() {
        // Caps the width at 90% of XPopupUtils.getWindowWidth, so 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must hold every id bound by JGPushChangeStuDialog_ViewBinding, or binding
        // fails.
        return R.layout.dialog_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first, because fillContent and bindClickListeners use the bound
        // views, which are null until then.
        ButterKnife.bind(this);
        fillContent();
        bindClickListeners();
    }
}
