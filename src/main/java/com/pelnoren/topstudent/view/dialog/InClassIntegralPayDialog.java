/*
 * Shows a centred popup with a message and a points value, coloured by whether the action is an
 * unlock. Values are set through setters or the Builder before the popup is created. onCreate
 * binds the views, applies the values once and attaches click handlers. Confirming dismisses the
 * popup and then passes isUnlock to the listener. Builder.show wraps the dialog in an XPopup that
 * also closes on an outside touch or the back key.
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
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class InClassIntegralPayDialog extends CenterPopupView {

    @BindView(R.id.mClose)
    ImageView mClose;
    @BindView(R.id.cftv_content1)
    CustomFontTextView cftv_content1;
    @BindView(R.id.cftv_integral_value)
    CustomFontTextView cftv_integral_value;
    @BindView(R.id.cftv_integral_unlock)
    CustomFontTextView cftv_integral_unlock;
    @BindView(R.id.mReminderDialogRightBtn)
    MyTextView mReminderDialogRightBtn;

    /**
     * These three are read only in onCreate through refreshViews, so changing them after creation
     * does not update the shown text.
     */
    private boolean isUnlock;
    private String content;
    private String integralText;

    private OnPayListener listener;

    public InClassIntegralPayDialog(Context context) {
        super(context);
    }

    /**
     * When isUnlock is true, both text views use color_FF5D5D; when it is false, both use
     * color_FF8A00.
     */
    private void refreshViews(){
        cftv_content1.setText(content);
        cftv_integral_value.setText(integralText);

        cftv_integral_value.setTextColor(AppUtils.getColorRes(isUnlock?R.color.color_FF5D5D:R.color.color_FF8A00));
        cftv_integral_unlock.setTextColor(AppUtils.getColorRes(!isUnlock?R.color.color_FF8A00:R.color.color_FF5D5D));
    }

    private void bindListeners(){
        // Without a listener, neither the close icon nor the confirm button gets a click handler.
        if(listener==null)
            return;
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is called before onConfirm, so the listener runs after dismissal has
                // already started.
                dismiss();
                listener.onConfirm(isUnlock);
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // The width is capped at 90% of the window; for example, a 1080px-wide window gives 972px.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    public interface OnPayListener{
        void onConfirm(boolean isUnlock);
    }

    public void setListener(OnPayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first because the view fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        refreshViews();
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_of_inclass_integral_pay;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntegral(String integralText) {
        this.integralText = integralText;
    }

    /**
     * The Builder creates one dialog in its constructor, and each with method writes straight to
     * that instance.
     */
    public static class Builder{
        private InClassIntegralPayDialog dialog;
        Context context;
        XPopupCallback callback;

        public Builder(Context context) {
            this.dialog = new InClassIntegralPayDialog(context);
            this.context = context;
        }

        public Builder withListener(OnPayListener listener){
            dialog.setListener(listener);
            return this;
        }

        /**
         * Returns the same instance that show displays, so build and show refer to one dialog.
         */
        public InClassIntegralPayDialog build(){
            return dialog;
        }


        public Builder withUnlock(boolean unlock) {
            dialog.setUnlock(unlock);
            return this;
        }

        public Builder withContent(String content) {
            dialog.setContent(content);
            return this;
        }

        public Builder withIntegral(String integral) {
            dialog.setIntegral(integral);
            return this;
        }

        /**
         * Returns the Builder rather than the dialog, so chained calls keep configuring the same
         * instance.
         */
        public Builder show() {
            XPopup.Builder builder = new XPopup.Builder(context);
            builder.dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(callback)
                    .asCustom(dialog)
                    .show();
            return this;
        }
    }
}
