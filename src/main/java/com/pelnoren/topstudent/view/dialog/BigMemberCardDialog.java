/*
 * Shows a centered card popup announcing a member service and the validity period of its trial
 * cards. Builder creates the dialog, passes day and listener to it, and shows it through XPopup
 * with outside taps and the back key disabled. onCreate binds the views, writes the title and day
 * text, and then wires the two buttons. setDay works both before and after creation: before,
 * updateTexts picks up the stored value; after, setDay writes the text at once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BigMemberCardDialog extends CenterPopupView {
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.mtv_receive)
    MyTextView mtv_receive;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.cftv_day)
    CustomFontTextView cftv_day;

    private CardDialogListener listener;
    /**
     * Number of days shown in cftv_day. updateTexts reads it at creation, and setDay writes it
     * afterwards.
     */
    private int day;

    public BigMemberCardDialog(Context context) {
        super(context);
    }

    private void updateTexts() {
        // The title prefix comes from WordReplaceUtils.getChannelShortName at creation time. For
        // day 7, the second line reads 每张体验卡有效期为 7 天.
        cftv_title.setText(WordReplaceUtils.getChannelShortName() + "已上线大会员服务，赶快去体验吧~");
        cftv_day.setText("每张体验卡有效期为 "+day+" 天");
    }

    private void setListeners() {
        // With no listener, neither button gets a click handler, so the popup then has to be
        // dismissed by the caller.
        if (listener == null) return;

        //领取按钮
        mtv_receive.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // dismiss runs before the callback in both handlers, so the listener acts after
                // the popup has started closing.
                dismiss();
                listener.onConfirm();
            }
        });
        //关闭按钮
        iv_close.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
    }

    //这里设置宽度
    @Override
    protected int getMaxWidth() {
        // Width is 0.9 × XPopupUtils.getWindowWidth(...). For example, 1080 gives 972.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_big_member_card;
    }

    public void setListener(CardDialogListener l) {
        this.listener = l;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        updateTexts();
        setListeners();
    }

    /**
     * cftv_day is null until ButterKnife binds it in onCreate; before that, only the field is
     * stored.
     */
    public void setDay(int day) {
        this.day = day;
        if (cftv_day != null){
            cftv_day.setText("每张体验卡有效期为 "+this.day+" 天");
        }
    }

    /**
     * The dialog exists from the Builder constructor onward, so setDay and setListener act on it
     * directly. setListener must come before show for the buttons to be wired.
     */
    public static class Builder {
        Context context;
        private BigMemberCardDialog dialog;

        XPopupCallback popupAnimator;

        public Builder(Context context) {
            this.dialog = new BigMemberCardDialog(context);
            this.context = context;
        }

        public Builder setListener(CardDialogListener l) {
            this.dialog.setListener(l);
            return this;
        }

        public BigMemberCardDialog build() {
            return dialog;
        }

        public Builder setDay(int day) {
            dialog.setDay(day);
            return this;
        }

        /**
         * Outside taps and back presses do not dismiss; only the buttons' handlers or a direct
         * dismiss call close the popup.
         */
        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(popupAnimator)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }

    public interface CardDialogListener {
        void onConfirm();
        void onCancel();
    }
}
