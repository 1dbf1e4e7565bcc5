/*
 * Shows a centered popup telling the user how many coupons were sent, with an action button and a
 * close icon that report to an OnSuccessActionListener. Builder creates the dialog, forwards count
 * and listener, and shows it through XPopup with outside taps and back presses disabled. onCreate
 * binds the views, renders the HTML count message and any custom button text, then wires the
 * clicks. setCount refreshes the message at once when views are bound, while setBtnText only
 * stores its value for onCreate.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class BigMemberSuccessDialog extends CenterPopupView {
    @BindView(R.id.cftv_count)
    CustomFontTextView cftv_count;
    @BindView(R.id.mtv_experience)
    MyTextView mtv_experience;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private OnSuccessActionListener listener;
    /**
     * Inserted into the HTML message between font tags; for example, 2 renders as a highlighted 2
     * in the first line.
     */
    private int count;
    /**
     * Null or empty leaves the button text from the layout.
     */
    private String btnText;

    public BigMemberSuccessDialog(Context context) {
        super(context);
    }

    private void updateTexts() {
        // The br tag splits the message into two lines, and both the count and the location are
        // wrapped in font tags for color.
        AppUtils.setHtmlTextPlain(cftv_count, "已为你发送答疑券 <font color='#FF6600'>"+count+"</font> 张～<br/>可在 <font color='#FF6600'>[我的-我的卡券]</font> 进行查看使用",false);

        if (!TextUtils.isEmpty(btnText)){
            mtv_experience.setText(btnText);
        }
    }

    private void setListeners() {
        // Without a listener, neither the action button nor the close icon gets a click handler.
        if (listener == null) return;

        //体验
        mtv_experience.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // dismiss runs before the callback in both handlers.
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
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_big_member_success;
    }

    public void setListener(OnSuccessActionListener l) {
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
     * Only stored; updateTexts reads it once, so it must be set on the dialog before the popup is
     * created.
     */
    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCount(int count) {
        this.count = count;
        // Before onCreate the view is unbound, so only the count is stored and updateTexts renders
        // it later. After onCreate, the message is rebuilt here with the new count.
        if (cftv_count != null){
            String countText = "已为你发送答疑券 <font color='#FF6600'>"+this.count+"</font> 张～<br/>可在 <font color='#FF6600'>[我的-我的卡券]</font> 进行查看使用";
            AppUtils.setHtmlTextPlain(cftv_count, countText,false);
        }
    }

    public static class Builder {
        Context context;
        private BigMemberSuccessDialog dialog;

        XPopupCallback popupAnimator;

        public Builder(Context context) {
            this.dialog = new BigMemberSuccessDialog(context);
            this.context = context;
        }

        public Builder setListener(OnSuccessActionListener l) {
            this.dialog.setListener(l);
            return this;
        }

        public BigMemberSuccessDialog build() {
            return dialog;
        }

        public Builder setCount(int count) {
            dialog.setCount(count);
            return this;
        }

        /**
         * Outside taps and back presses are disabled. The returned Builder still holds the shown
         * dialog for build.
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

    public interface OnSuccessActionListener {
        /**
         * 点击体验按钮回调
         */
        void onConfirm();

        /**
         * 取消
         */
        void onCancel();
    }
}
