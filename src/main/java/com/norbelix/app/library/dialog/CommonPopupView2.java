/*
 * Defines a centred XPopup popup with a title, one HTML content block, an optional hint image from
 * a drawable or a URL, left and right buttons, a close icon and an optional help link. Setters,
 * mostly reached through the nested Builder, only store values. When the popup framework calls
 * onCreate, ButterKnife binds the views, applyContent copies every stored value onto them, and
 * bindListeners connects clicks to the Popup2ActionListener. Values must therefore be set before
 * the popup is created. Builder.show passes that same instance to XPopup, with dismissal on
 * outside touch and on back press.
 */
package com.norbelix.app.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class CommonPopupView2 extends CenterPopupView {

    /**
     * Gravity of the content text, centred unless setFirstGravity changes it.
     */
    private int gravity = Gravity.CENTER;

    private String contentText;

    private String leftBtnText;
    private String rightBtnText;
    private Popup2ActionListener listener;

    private boolean singleButton = false;
    private float singleButtonWidth;

    private boolean hideClose = false;

    /**
     * Filled by ButterKnife in onCreate and null before then, which includes the view that
     * getContentView returns.
     */
    @BindView(R2.id.mClose)
    ImageView mClose;
    @BindView(R2.id.mReminderTitle)
    CustomFontTextView mReminderTitle;
    @BindView(R2.id.mReminderContent)
    CustomFontTextView mReminderContent;
    @BindView(R2.id.mReminderDialogLeftBtn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R2.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;

    @BindView(R2.id.tvHelp)
    TextView tvHelp;

    @BindView(R2.id.mTagImg)
    ImageView mTagImg;
    @BindView(R2.id.mImage)
    ImageView mImage;
    @BindView(R2.id.mFlImage)
    FrameLayout mFlImage;


    /**
     * -1 means unset for the colours, resources and padding. Opaque white as a colour int is also
     * -1, so choosing it leaves the layout's colour. A padding of 0 is applied.
     */
    int leftBtnBgColor = -1;
    int leftBtnTextColor = -1;
    int secondTextSize;
    int contentBgResource = -1;
    int contentPadding = -1;

    /**
     * Only one hint source is kept, because setHintIcon clears the URL and setHintIconUrl resets
     * this to -1, so the later call wins.
     */
    int hintIconRes = -1;

    int hintIconBgResource = -1;
    boolean showHelp;
    String hintIconUrl;


    public CommonPopupView2(Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_popup_view2;
    }

    /**
     * At most 90% of the window width, truncated, so a 1080 px window gives 972 px.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    public TextView getContentView() {
        return mReminderContent;
    }

    /**
     * Binding must come first, since applyContent and bindListeners both use the bound views.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        applyContent();

        bindListeners();
    }

    /**
     * Runs once from onCreate. Each optional value changes its view only when it has been set.
     */
    private void applyContent() {
        mReminderContent.setGravity(gravity);
        AppUtils.setHtmlText(mReminderContent, contentText);
        mReminderDialogLeftBtn.setText(leftBtnText);
        mReminderDialogRightBtn.setText(rightBtnText);

        // Null or empty text hides the content block, even though the text was set just above.
        if (TextUtils.isEmpty(contentText)) {
            mReminderContent.setVisibility(View.GONE);
        }


        tvHelp.setVisibility(showHelp ? View.VISIBLE : View.GONE);

        if (contentBgResource != -1) {
            mReminderContent.setBackgroundResource(contentBgResource);
        }

        if (contentPadding != -1) {
            mReminderContent.setPadding(contentPadding,
                    contentPadding, contentPadding,
                    contentPadding);
        }

        // Single-button mode hides the left button and sets the right button's width from the
        // stored dp value through DensityUtils.dp2px. Otherwise the left button is made visible.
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

        // The drawable is applied first and the URL is loaded second through GlideUtil.load2. When
        // only the setters are used, just one of these branches runs, since each setter clears the
        // other source.
        if (hintIconRes != -1) {
            mImage.setImageResource(hintIconRes);
        }

        if (!TextUtils.isEmpty(hintIconUrl)) {
            GlideUtil.load2(hintIconUrl, mImage);
        }

        // This background goes on the frame that holds the image, not on the image view itself.
        if (hintIconBgResource != -1) {
            mFlImage.setBackgroundResource(hintIconBgResource);
        }
    }

    /**
     * Without a listener no click handlers are attached, so taps on the buttons, the close icon
     * and the help link do nothing.
     */
    private void bindListeners() {
        if (listener == null) {
            return;
        }

        mReminderDialogLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickThrottle judges too fast are ignored. Otherwise the popup is
                // dismissed before onLeftClick runs.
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

        // Close skips the throttle check. The help link only notifies and leaves the popup open.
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
     * Records the width in dp and enables single-button mode; nothing here resets the flag.
     */
    private void setSingleButtonWidth(float singleButtonWidth) {
        this.singleButtonWidth = singleButtonWidth;
        singleButton = true;
    }

    private void setContentText(String contentText) {
        this.contentText = contentText;
    }

    private void setContentdPadding(int contentPadding) {
        this.contentPadding = contentPadding;
    }

    private void setFirstGravity(int firstGravity) {
        this.gravity = firstGravity;
    }

    private void setLeftBtnBgColor(int leftBtnBgColor) {
        this.leftBtnBgColor = leftBtnBgColor;
    }

    private void setLeftBtnTextColor(int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    private void setTitle2Size(int secondTextSize) {
        this.secondTextSize = secondTextSize;
    }

    private void setTitleSecondBackgroundResource(int secondBgResource) {
        this.contentBgResource = secondBgResource;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setActionListener(Popup2ActionListener listener) {
        this.listener = listener;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public interface Popup2ActionListener {
        void onLeftClick();

        void onRightClick();

        void onCloseClick();

        void onHelpClick();
    }

    /**
     * Gives onHelpClick an empty body, so callers implement only the other three callbacks.
     */
    public static abstract class Popup2ActionAdapter implements Popup2ActionListener {

        @Override
        public void onHelpClick() {

        }
    }

    /**
     * Picks a drawable and drops any URL set before it.
     */
    public void setHintIcon(int hintIconRes) {
        this.hintIconRes = hintIconRes;
        this.hintIconUrl = null;
    }

    public void setHintIconBackground(int hintIconBgResource) {
        this.hintIconBgResource = hintIconBgResource;
    }

    /**
     * Picks a remote image and drops any drawable chosen before it.
     */
    public void setHintIconUrl(String hintIconUrl) {
        this.hintIconUrl = hintIconUrl;
        this.hintIconRes = -1;
    }

    /**
     * Wraps a single popup; build and show hand out the same object.
     */
    public static class Builder {
        /**
         * The single instance that every Builder setter writes into, and that build and show both
         * use.
         */
        private CommonPopupView2 popupView;
        Context context;

        public Builder(Context context) {
            popupView = new CommonPopupView2(context);
            this.context = context;
        }

        public Builder setLeftBtnText(String text) {
            popupView.setLeftBtnText(text);
            return this;
        }


        public Builder setActionListener(Popup2ActionListener listener) {
            popupView.setActionListener(listener);
            return this;
        }

        public Builder setRightBtnText(String text) {
            popupView.setRightBtnText(text);
            return this;
        }

        public CommonPopupView2 build() {
            return popupView;
        }

        public Builder setSingleButtonWidth(float width) {
            popupView.setSingleButtonWidth(width);
            return this;
        }

        public Builder setContentText2(String text) {
            popupView.setContentText(text);
            return this;
        }

        public Builder setHintIcon2(int res) {
            popupView.setHintIcon(res);
            return this;
        }

        public Builder setHintIconBackground2(int res) {
            popupView.setHintIconBackground(res);
            return this;
        }

        public Builder setHintIconUrl2(String url) {
            popupView.setHintIconUrl(url);
            return this;
        }

        /**
         * Given to XPopup in show as it is; no Builder method assigns it.
         */
        com.lxj.xpopup.interfaces.XPopupCallback popupCallback;

        /**
         * Each call shows the same popupView through a new XPopup builder that dismisses on
         * outside touch and on back press.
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
