/*
 * Presents a centered prompt whose body text is HTML applied through AppUtils.setHtmlTextPlain. It
 * has a close icon, plus left and right buttons that report to an OnEnterActionListener. onCreate
 * binds the views, applies the stored content and right-button visibility, then wires the clicks.
 * The close icon is wired regardless of the listener, but the two buttons are wired only when one
 * is present.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

/**
 * Centered prompt with a close icon and two action buttons. Content, right button and listener take
 * effect only if set before the popup is created.
 */
public class BigMemberEnterDialog extends CenterPopupView {
    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.reminder_content1)
    CustomFontTextView mReminderContent1;
    @BindView(R.id.reminder_dialog_left_btn)
    MyTextView mReminderDialogLeftBtn;
    @BindView(R.id.reminder_dialog_right_btn)
    MyTextView mReminderDialogRightBtn;

    private OnEnterActionListener listener;
    private String content;
    /**
     * Defaults to false, so the right button stays hidden unless setShowRightBtn(true) is called
     * first.
     */
    private boolean showRightBtn;

    public BigMemberEnterDialog(Context context) {
        super(context);
    }

    private void updateViews() {
        mReminderDialogRightBtn.setVisibility(showRightBtn ? View.VISIBLE : View.GONE);

        // Null or empty content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            AppUtils.setHtmlTextPlain(mReminderContent1, content, false);
        }
    }

    private void setListeners() {
        // Close is wired before the listener check, so the icon dismisses even when no listener is
        // set; it reports nothing.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a listener, the left and right buttons get no click handler.
        if (listener == null) return;

        mReminderDialogLeftBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Each button dismisses first and then reports which side was tapped.
                dismiss();
                listener.onLeftClick();
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
                listener.onRightClick();
            }
        });
    }

    //这里设置宽度
    @Override
    protected int getMaxWidth() {
        // Uses 0.9 of the window width, truncated; for example, 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_big_member_enter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        updateViews();
        setListeners();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowRightBtn(boolean showRightBtn) {
        this.showRightBtn = showRightBtn;
    }

    /**
     * Only stores the listener. It must be set before onCreate to wire the action buttons.
     */
    public void setOnEnterActionListener(OnEnterActionListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        Context context;
        private BigMemberEnterDialog dialog;

        public Builder(Context context) {
            this.dialog = new BigMemberEnterDialog(context);
            this.context = context;
        }

    }

    public interface OnEnterActionListener {
        /**
         * 点击右边按钮回调
         */
        void onRightClick();

        /**
         * 点击左边按钮回调
         */
        void onLeftClick();
    }
}
