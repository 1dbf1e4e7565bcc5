/*
 * Bottom sheet that shows a share card (a count text, an optional bitmap and an optional title)
 * and forwards four share-button clicks to an OnShareActionListener. Builder writes settings into
 * fields, and they reach the views only when XPopup calls onCreate: ButterKnife binds the views,
 * then refreshViews copies the fields in and, on tablets, resizes the card. Each share click hands
 * the card container mRootViewPopuWindow to the listener and then dismisses the popup.
 * refreshViews runs only from onCreate, so settings changed after that are not re-applied.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class SharePopupView extends BottomPopupView {

    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;

    @BindView(R.id.mTextCount)
    TextView mTextCount;

    @BindView(R.id.mDismiss)
    TextView mDismiss;

    @BindView(R.id.mRootViewPopuWindow)
    ConstraintLayout mRootViewPopuWindow;

    @BindView(R.id.mShareImg)
    ImageView mShareImg;

    @BindView(R.id.mRootBottom)
    LinearLayout mRootBottom;

    /**
     * Must be set through setCallback or Builder.setCallback before a share button is clicked,
     * because onClick calls it without a null check.
     */
    private OnShareActionListener listener;
    /**
     * Shown as-is in mTextCount, so the card reads "0" when Builder.setShareCount is never called.
     */
    private String shareCountText = "0";
    /**
     * Null leaves whatever image the layout gives mShareImg, since refreshViews only sets a
     * non-null bitmap.
     */
    private Bitmap shareBitmap;
    /**
     * True hides the whole card container mRootViewPopuWindow, not just the image.
     */
    private boolean hideImg = false;
    private boolean showTitle = false;

    private void setShareBitmap(Bitmap mBitmap) {
        this.shareBitmap = mBitmap;
    }

    public SharePopupView(Context context) {
        super(context);
    }

    /**
     * Needs the ButterKnife fields, so it must run after ButterKnife.bind; onCreate keeps that
     * order.
     */
    private void refreshViews() {
        mTextCount.setText(shareCountText);
        if (shareBitmap != null) {
            mShareImg.setImageBitmap(shareBitmap);
        }
        // This view is looked up by its id, not through the ButterKnife binding.
        CustomFontTextView labelText = findViewById(R.id.label_text);
        // The label is a fixed prefix, the classmate label from WordReplaceUtils, then a fixed
        // suffix, rebuilt on each onCreate.
        labelText.setText("名" + WordReplaceUtils.getClassmateLabel() + "获得了");

        //平板端重系调整分享内容
        if (AppUtils.isPad(getContext())) {
            //总容器的间距等等
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRootViewPopuWindow.getLayoutParams();
            // High tablets get a 380dp-wide card and other tablets 350dp; both are 500dp tall.
            if (BaseApplication.isHighPad) {
                layoutParams.height = DensityUtils.dpToPx(500.0F);
                layoutParams.width = DensityUtils.dpToPx(380.0F);
            } else {
                layoutParams.height = DensityUtils.dpToPx(500.0F);
                layoutParams.width = DensityUtils.dpToPx(350.0F);
            }

            // The mutated params are set back so the container lays out again with the new size.
            mRootViewPopuWindow.setLayoutParams(layoutParams);

            //底部按钮的间距
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mRootBottom.getLayoutParams();
            // A fixed 400dp top margin for the bottom button row, applied only on tablets.
            layoutParams2.topMargin = DensityUtils.dpToPx(400.0F);
            mRootBottom.setLayoutParams(layoutParams2);
        }

        // Visibility is applied last, so a hidden card still had its text, bitmap and size set.
        setHidImgShow(this.hideImg);
        setTitleVisible(this.showTitle);
    }

    private void setTitleVisible(boolean show) {
        cftv_title.setVisibility(show ? VISIBLE : GONE);
    }

    private void setHidImgShow(boolean isHide) {
        mRootViewPopuWindow.setVisibility(isHide ? GONE : VISIBLE);
    }

    private void setShareCountText(String count_txt) {
        this.shareCountText = count_txt;
    }

    @Override
    protected int getMaxWidth() {
        // Uses the full window width as the popup's maximum width.
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_pop;
    }

    /**
     * mDismiss only closes. Each share id calls one listener method with the card container and
     * then dismisses, in this mapping: mShareWechat to A, mShareWeiBo to B, mShareDingDing to C,
     * mSharePyq to D.
     */
    @OnClick({R.id.mDismiss, R.id.mShareWechat, R.id.mSharePyq, R.id.mShareDingDing, R.id.mShareWeiBo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mDismiss:
                dismiss();
                break;
            case R.id.mShareWechat:
                listener.onShareOptionA(mRootViewPopuWindow);
                dismiss();
                break;
            case R.id.mSharePyq:
                listener.onShareOptionD(mRootViewPopuWindow);
                dismiss();
                break;
            case R.id.mShareDingDing:
                listener.onShareOptionC(mRootViewPopuWindow);
                dismiss();
                break;
            case R.id.mShareWeiBo:
                listener.onShareOptionB(mRootViewPopuWindow);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because refreshViews reads the bound fields.
        ButterKnife.bind(this);
        refreshViews();
    }

    public void setCallback(OnShareActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives the card container view, not the clicked button.
     */
    public interface OnShareActionListener {
        void onShareOptionA(View view);

        void onShareOptionB(View view);

        void onShareOptionC(View view);

        void onShareOptionD(View view);
    }

    /**
     * Creates the popup in its constructor and every setter writes straight into that instance, so
     * build() and show() both work on the same popup.
     */
    public static class Builder {
        Context context;
        private SharePopupView popupView;

        public Builder(Context context) {
            popupView = new SharePopupView(context);
            this.context = context;
        }

        public Builder setCallback(OnShareActionListener callback) {
            popupView.setCallback(callback);
            return this;
        }

        public Builder setShareBitmap(Bitmap mBitmap) {
            popupView.setShareBitmap(mBitmap);
            return this;
        }

        public SharePopupView build() {
            return popupView;
        }

        /**
         * Writes the field directly because the popup has no setter for it.
         */
        public Builder setHideImg(boolean isHide) {
            popupView.hideImg = isHide;
            return this;
        }

        public Builder setShareCount(String shareCount) {
            popupView.setShareCountText(shareCount);
            return this;
        }

        /**
         * Shows the popup through XPopup, closing on an outside touch or the back key, and returns
         * the builder rather than the popup.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(popupView)
                    .show();
            return this;
        }

        public Builder setTitleVisible(boolean show) {
            popupView.showTitle = show;
            return this;
        }
    }
}
