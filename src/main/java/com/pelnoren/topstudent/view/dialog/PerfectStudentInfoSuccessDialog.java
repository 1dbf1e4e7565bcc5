/*
 * Shows a centred popup that lists award items, each as an icon with a count, in a flexbox, along
 * with left and right buttons and a close icon. Callers supply awards and a listener through the
 * Builder or the public setters, then show it. When the popup is created, onCreate binds the
 * views, builds the award list and wires the clicks, so all data must be in place before it is
 * shown. When shown through the Builder, outside touches and the back key do not close it, and
 * within this class only the close icon calls dismiss.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.main.AwardBean;

import java.util.ArrayList;
import java.util.List;

public class PerfectStudentInfoSuccessDialog extends CenterPopupView {
    @BindView(R.id.mBg)
    View mBg;
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.mReminderTitle)
    CustomFontTextView mReminderTitle;
    @BindView(R.id.mTagImg)
    ImageView mTagImg;
    @BindView(R.id.mReminderDialogLeftBtn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;
    @BindView(R.id.perfect_student_info_success_dialog_id)
    FlexboxLayout mFlexBox;
    private boolean flag = false;
    /**
     * Awards to display. setData appends to this list, so calling it twice keeps both batches,
     * duplicates included.
     */
    private ArrayList<AwardBean> awards = new ArrayList<>();
    /**
     * Receives the click callbacks. It must be set before onCreate, because bindListeners reads it
     * only once.
     */
    private OnActionListener listener;
    private String titleFirstText, titleSecondText;


    public PerfectStudentInfoSuccessDialog(Context context) {
        super(context);
    }

    private void initTexts() {
        // Only the right button gets fixed text here; the left button keeps whatever text the
        // layout gives it.
        mReminderDialogRightBtn.setText("知道啦");
        // Runs after binding so that mFlexBox exists, and uses only the awards stored by this
        // point.
        setCount();
    }

    private void bindListeners() {
        // With no listener, none of the three views gets a handler, so even the close icon stays
        // inert.
        if (listener == null)
            return;
        mReminderDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when ClickThrottle.isFastClick reports a quick repeat, so a
                // double tap reaches the listener once.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The buttons do not dismiss the popup; what happens next is left to the listener.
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
                // Once dismiss starts, the popup is no longer in its shown state, so a second tap
                // during the closing animation does not fire onCloseClick again.
                if (isShow()) {
                    dismiss();
                    // dismiss is requested before the callback, so the listener runs while the
                    // popup is already closing.
                    listener.onCloseClick();
                }
            }
        });
    }


    /**
     * Creates the dialog in its constructor and forwards each option to it. build returns that
     * same instance, and show displays it.
     */
    public static class Builder {

        private PerfectStudentInfoSuccessDialog dialog;
        Context context;

        public Builder(Context context) {
            dialog = new PerfectStudentInfoSuccessDialog(context);
            this.context = context;
        }

        public Builder awards(List<AwardBean> awards) {
            dialog.setData(awards);
            return this;
        }

        public Builder listener(OnActionListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public PerfectStudentInfoSuccessDialog build() {
            return dialog;
        }

        public Builder show() {
            // Outside touches and the back key are both blocked, leaving the close icon as the way
            // out.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(dialog).show();
            return this;
        }
    }

    /**
     * Width is capped at 90% of the window width, truncated to int. For example, 1080 gives
     * 972.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    //点击事件
    public interface OnActionListener {
        void onLeftClick();

        void onRightClick();

        void onCloseClick();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    private void setTitleFirstText(String titleFirstText) {
        this.titleFirstText = titleFirstText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initTexts and bindListeners, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initTexts();
        bindListeners();
    }


    /**
     * Rebuilds the award grid from awards: it clears the old children, then inflates one
     * award_item per entry, loads its icon through GlideUtil and writes its rewardNumber as text.
     * Each item wraps its content and gets a bottom margin of DensityUtils.dp2px(16f), which
     * separates wrapped rows. With three awards, the flexbox ends up with exactly three children.
     */
    public void setCount() {
        mFlexBox.removeAllViews();
        for (int i = 0; i < awards.size(); i++) {
            // The item is inflated without a parent, so its layout params are built and set
            // explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.award_item, null);
            ImageView iv = view.findViewById(R.id.image);
            CustomFontTextView tv = view.findViewById(R.id.count);
            GlideUtil.loadFitCenter(awards.get(i).icon, iv);
            tv.setText("" + awards.get(i).rewardNumber);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, DensityUtils.dp2px(16f));
            view.setLayoutParams(lp);
            mFlexBox.addView(view);
        }
    }

    public void setData(List<AwardBean> awards) {
        // Appends rather than replaces, and a null list makes addAll throw NullPointerException.
        // The result is only displayed if this is called before onCreate.
        this.awards.addAll(awards);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_info_success;
    }

    public void setTitleSecondText(String titleSecondText) {
        this.titleSecondText = titleSecondText;

    }

}
