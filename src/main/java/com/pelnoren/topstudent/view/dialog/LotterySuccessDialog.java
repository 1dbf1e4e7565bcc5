/*
 * Shows a centred XPopup card whose body is a caller-supplied view inside a scroll area, with an
 * optional title, a confirm row and a close icon. The Builder creates the dialog at once and
 * stores its settings on that instance. show() wraps the dialog in an XPopup that closes on an
 * outside tap or a back press, and it adds the popup callback only if one was given. In onCreate
 * the views are bound first; applyViews then copies in the content, title and height, and finally
 * the click handlers are set.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;

public class LotterySuccessDialog extends CenterPopupView {
    String titleName;
    /**
     * Must not already have a parent, because Android refuses to add a view that has one.
     */
    View contentView;
    /**
     * Height of the scroll area in dp; a value of 0 or less keeps the layout's own height.
     */
    int contentHeight;
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mTagImg)
    ImageView mTagImg;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.mTagText)
    TextView mTagText;
    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }


    public static class Builder {
        private LotterySuccessDialog dialog;
        Context context;
        XPopupCallback popupInfo;

        public Builder(Context context) {
            dialog = new LotterySuccessDialog(context);
            this.context = context;
        }

        public Builder contentHeight(int contentHeight) {
            dialog.setContentHeight(contentHeight);
            return this;
        }

        public Builder contentView(View contentView) {
            dialog.setContentView(contentView);
            return this;
        }

        public Builder listener(ConfirmListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder titleName(String titleName) {
            dialog.setTitleName(titleName);
            return this;
        }


        public Builder popupInfo(XPopupCallback popupInfo) {
            this.popupInfo = popupInfo;
            return this;
        }
        public LotterySuccessDialog build() {
            return dialog;
        }
        /**
         * Builds a new XPopup.Builder on each call, but it always shows the same dialog instance.
         */
        public Builder show() {
            XPopup.Builder builder = new XPopup.Builder(context);
            if (popupInfo != null) {
                builder = builder.setPopupCallback(popupInfo);
            }
            builder.dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog).show();
            return this;
        }
    }


    private void applyViews() {

        // Replaces whatever the layout placed in llContent; with no contentView, the layout's own
        // children stay.
        if (contentView != null) {
            llContent.removeAllViews();
            llContent.addView(contentView);
        }
        // A null or empty title keeps the layout's text.
        if (!TextUtils.isEmpty(titleName)) {
            mTagText.setText(titleName);
        }
        if (contentHeight > 0) {
            // The cast assumes svContent sits in a ConstraintLayout, and any other params type
            // throws ClassCastException. The dp value goes through DensityUtils.dpToPx before it
            // becomes the height.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svContent.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(contentHeight);
            svContent.setLayoutParams(layoutParams);
        }
        // On tablets, or on a device that AppUtils.isSpecificDevice matches, mTagText gets a 30 dp
        // bottom margin; setMargins also sets its other three margins to 0.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTagText.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(30.0F));
            mTagText.setLayoutParams(layoutParams);
        }
    }

    private void bindClickListeners() {
        // Without a listener, the confirm row gets no handler.
        if (listener != null) {
            llBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //避免快速点击
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    // The dialog is not dismissed here; only the close icon closes it.
                    listener.onConfirm();
                }
            });
        }
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public LotterySuccessDialog(Context context) {
        super(context);
    }

    private void setContentView(View view) {
        this.contentView = view;
    }

    private void setContentHeight(int height) {
        contentHeight = height;
    }

    private void setTitleName(String name) {
        titleName = name;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reward_sure_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before applyViews and bindClickListeners, because both use the bound
        // views.
        ButterKnife.bind(this);
        applyViews();
        bindClickListeners();
    }
}
