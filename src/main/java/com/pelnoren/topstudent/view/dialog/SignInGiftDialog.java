/*
 * Shows a centred popup that lists sign-in or daily-task rewards, each as an icon with a "+N"
 * count inside a flexbox, plus an optional text line and author. Callers fill it through the
 * nested Builder, whose calls store values in fields. onCreate binds the views, applies those
 * fields once through refreshViews, and then wires the close and right buttons to the
 * GiftConfirmListener. Builder.show hands the dialog to XPopup with outside-touch and back-press
 * dismissal, so all data must be set before show is called.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.RewardGroupBean;

import java.util.List;

/**
 * 签到获得奖励领取对话框
 */
public class SignInGiftDialog extends CenterPopupView {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.flexBox)
    FlexboxLayout mFlexBox;
    @BindView(R.id.rhesis)
    TextView mRhesis;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.reminder_dialog_right_btn)
    ImageView mReminderDialogRightBtn;
    @BindView(R.id.rhesis_author)
    LinearLayout mRhesisAuthor;
    @BindView(R.id.tagImg)
    ImageView mTagImg;
    @BindView(R.id.tagText)
    CustomFontTextView mTagText;

    /**
     * These values are read only once, by refreshViews in onCreate, so changing them after the
     * popup is created has no visible effect.
     */
    private String author;
    private String rewardText;
    /**
     * A null list leaves the flexbox untouched, while an empty list clears it and adds nothing.
     */
    private List<RewardGroupBean.SignTaskRewardBean> rewardList;
    private GiftConfirmListener listener;
    private boolean dailyTask;

    public SignInGiftDialog(Context context) {
        super(context);
    }

    private void setDailyTask(boolean dailyTask) {
        this.dailyTask = dailyTask;
    }

    private void setAuthor(String author) {
        this.author = author;
    }

    private void setData(List<RewardGroupBean.SignTaskRewardBean> rewardList) {
        this.rewardList = rewardList;
    }

    private void setrewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    /**
     * Applies the stored fields to the bound views, so it must run after ButterKnife.bind has
     * filled the view fields.
     */
    private void refreshViews() {
        // TextUtils.isEmpty treats null and "" alike, so either value hides the line rather than
        // showing it blank.
        if (TextUtils.isEmpty(this.rewardText)) {
            mRhesis.setVisibility(View.GONE);
        } else {
            mRhesis.setVisibility(View.VISIBLE);
            mRhesis.setText(this.rewardText);
        }

        // The author row container is hidden together with the author text, so the row takes no
        // space when there is no author.
        if (TextUtils.isEmpty(this.author)) {
            mAuthor.setVisibility(View.GONE);
            mRhesisAuthor.setVisibility(View.GONE);
        } else {
            mRhesisAuthor.setVisibility(View.VISIBLE);
            mAuthor.setVisibility(View.VISIBLE);
            mAuthor.setText(this.author);
        }
        // dailyTask picks the tag label and image; it defaults to false, which gives the sign-in
        // variant.
        if (this.dailyTask) {
            mTagText.setText("每日任务奖励");
            mTagImg.setImageResource(R.mipmap.img_top_daily_tasks_4);
        } else {
            mTagText.setText("签到奖励");
            mTagImg.setImageResource(R.mipmap.img_top_sign_in);
        }

        // Returning here also skips the tablet margin step at the end, so with a null list the tag
        // text keeps its layout margin.
        if (this.rewardList == null) {
            return;
        }
        // Clearing first keeps reward items from piling up if this method ever runs more than
        // once.
        mFlexBox.removeAllViews();
        for (RewardGroupBean.SignTaskRewardBean giftBean : rewardList) {
            // The view is inflated with a null parent, so its layout params are built by hand
            // below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.award_item2, null);
            ImageView rewardIcon = view.findViewById(R.id.rewardIcon);
            CustomFontTextView rewardNum = view.findViewById(R.id.rewardNum);

            GlideUtil.loadFitCenter(giftBean.icon, rewardIcon);
            rewardNum.setText("+" + giftBean.rewardNumber);

            // Each reward item gets a fixed 190dp by 44dp size, with a 6dp gap below it.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(DensityUtils.dpToPx(190), DensityUtils.dpToPx(44));
            params.setMargins(0, 0, 0, DensityUtils.dpToPx(6));
            view.setLayoutParams(params);
            mFlexBox.addView(view);
        }
        // On tablets, or when AppUtils.isSpecificDevice is true, the tag text gets a 30dp bottom
        // margin. The cast requires the tag text to sit directly in a ConstraintLayout.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTagText.getLayoutParams();
            layoutParams.setMargins(0,0,0,DensityUtils.dpToPx(30));
            mTagText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Both buttons act the same way. They call onConfirm only while the inherited dialog is
     * showing and never dismiss the popup themselves. The listener is called without a null check,
     * so withListener must be used before either button is tapped.
     */
    private void bindClickListeners() {
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    listener.onConfirm();
                }
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * The width is capped at 90% of XPopupUtils.getWindowWidth(context), e.g. 1080 gives 972.
     */
    @Override
    protected int getMaxWidth() {
        return (int) ((XPopupUtils.getWindowWidth(getContext())) * (0.9f));
    }

    /**
     * Binding must come first: both refreshViews and bindClickListeners use the view fields that
     * ButterKnife.bind fills.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        refreshViews();
        bindClickListeners();
    }

    public void setListener(GiftConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sign_in_dialog_gift_item;
    }

    public interface GiftConfirmListener {
        void onConfirm();
    }

    /**
     * Creates the dialog at construction and forwards each with-call to it, returning itself so
     * calls can be chained.
     */
    public static class Builder {
        private SignInGiftDialog dialog;
        /**
         * Holds the popup that XPopup returns from show; it stays null until show is called.
         */
        public BasePopupView popupView;
        Context context;

        public Builder(Context context) {
            this.dialog = new SignInGiftDialog(context);
            this.context = context;
        }

        public Builder withAuthor(String author) {
            this.dialog.setAuthor(author);
            return this;
        }


        public Builder withData(List<RewardGroupBean.SignTaskRewardBean> data) {
            this.dialog.setData(data);
            return this;
        }

        public Builder withListener(GiftConfirmListener listener) {
            this.dialog.setListener(listener);
            return this;
        }

        public Builder withRewardText(String rewardText) {
            this.dialog.setrewardText(rewardText);
            return this;
        }

        public Builder withDailyTask(boolean dailyTask) {
            this.dialog.setDailyTask(dailyTask);
            return this;
        }

        /**
         * The callback is passed to XPopup for popup state events. Each call builds and shows a
         * new XPopup around the same dialog instance.
         */
        public Builder show(com.lxj.xpopup.interfaces.XPopupCallback popupStateListener) {
            popupView = new XPopup.Builder(this.context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(popupStateListener)
                    .asCustom(this.dialog)
                    .show();
            return this;
        }

    }
}
