/*
 * Centered prompt that shows an optional top title, a body text, a tag label, a check box and two
 * image buttons, and reports button presses to an OnSignInBeanActionListener. The right-button
 * callback also receives the check box state at click time. Builder writes settings into fields.
 * onCreate binds the views, pushes the fields into them with refreshViews and then attaches click
 * handlers with initListeners. When no callback is set by onCreate, no handler is attached,
 * including the close button's. Builder has no show, so callers display the result of build
 * themselves.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class SignInBeanDialog extends CenterPopupView {

    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mReminderTitle)
    TextView mReminderTitle;
    @BindView(R.id.mTagImg)
    ImageView mTagImg;
    @BindView(R.id.mReminderContent1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.mRadioButton)
    CheckBox mRadioButton;
    @BindView(R.id.mReminderDialogLeftBtn)
    ImageView mReminderDialogLeftBtn;
    @BindView(R.id.mReminderDialogRightBtn)
    ImageView mReminderDialogRightBtn;
    @BindView(R.id.mTagText)
    CustomFontTextView mTagText;
    private String titleFirstText;
    private OnSignInBeanActionListener callback;
    private String titleTopText = "";
    private boolean hideLeftButton = false;
    /**
     * Null or empty shows an empty tag, since TextView treats null text as empty.
     */
    String tagText;
    /**
     * Zero, the default, keeps the built-in right image; only values above zero replace it.
     */
    int rightButtonRes;
    private float rightButtonWidth;

    public SignInBeanDialog(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 90% of what XPopupUtils.getWindowWidth returns, truncated by the int
        // cast. For example, 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_sign_in_bean_tip;
    }

    /**
     * Default images are set first, so a positive rightButtonRes set later overrides only the
     * right one.
     */
    private void refreshViews() {
        mReminderDialogLeftBtn.setImageResource(R.mipmap.img_vip_ljql);
        mReminderDialogRightBtn.setImageResource(R.mipmap.img_vip_nzfb);
        // A null or empty top title hides the title view; otherwise it is filled and shown.
        if (TextUtils.isEmpty(titleTopText)) {
            mReminderTitle.setVisibility(GONE);
        } else {
            mReminderTitle.setText(titleTopText);
            mReminderTitle.setVisibility(View.VISIBLE);
        }

        mReminderContent1.setText(titleFirstText);
        // The body is hidden when null or empty but never set back to VISIBLE here, so it relies
        // on the layout's initial visibility.
        if (TextUtils.isEmpty(titleFirstText)) {
            mReminderContent1.setVisibility(GONE);
        }
        // With the left button hidden, the right button's width is set to rightButtonWidth dp.
        if (hideLeftButton) {
            mReminderDialogLeftBtn.setVisibility(GONE);
            ViewGroup.LayoutParams lp = mReminderDialogRightBtn.getLayoutParams();
            lp.width = DensityUtils.dpToPx(rightButtonWidth);
            mReminderDialogRightBtn.setLayoutParams(lp);
        } else {
            mReminderDialogLeftBtn.setVisibility(View.VISIBLE);
        }
        if (rightButtonRes > 0) {
            mReminderDialogRightBtn.setImageResource(rightButtonRes);
        }

        mTagText.setText(tagText);

        // On tablets or the specific device, the tag gets a 30dp bottom margin. The cast requires
        // the tag's parent to be a ConstraintLayout.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()){
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTagText.getLayoutParams();
            layoutParams.setMargins(0,0,0,DensityUtils.dpToPx(30.0F));
            mTagText.setLayoutParams(layoutParams);
        }

    }


    /**
     * Buttons only notify the callback and do not dismiss the popup; the callback decides what
     * happens next.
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

                callback.onRightClick(mRadioButton.isChecked());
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
        // Binding must precede refreshViews and initListeners, which both read bound fields.
        ButterKnife.bind(this);
        refreshViews();
        initListeners();
    }

    public void setCallback(OnSignInBeanActionListener callback) {
        this.callback = callback;
    }

    /**
     * Only stores the id; it takes effect at onCreate, and values of zero or less are ignored.
     */
    public void setRightButtomRes(int rightButtonRes) {
        this.rightButtonRes = rightButtonRes;
    }

    /**
     * Creates the dialog up front, and every setter writes into it, so build returns the
     * configured instance.
     */
    public static class Builder {
        Context context;
        private SignInBeanDialog dialog;

        public Builder(Context context) {
            dialog = new SignInBeanDialog(context);
            this.context = context;
        }

        public Builder setCallback(OnSignInBeanActionListener callback) {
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

        public SignInBeanDialog build() {
            return dialog;
        }


        public Builder setRightButtonRes(int res) {
            dialog.setRightButtomRes(res);
            return this;
        }
    }

    /**
     * Because it takes a String, a setTag call with a String resolves to this overload rather than
     * View.setTag(Object), and the value goes to the tag label field.
     */
    public void setTag(String tagText) {
        this.tagText = tagText;
    }

    public interface OnSignInBeanActionListener {
        void onLeftClick();

        void onRightClick(boolean isChecked);
    }
}
