/*
 * Centered popup offering an exchange paid in study beans. It shows HTML content and the remaining
 * bean count, and it closes on the close icon. The bean button dismisses the popup and calls
 * ExchangeListener.onExchange. Values and the listener must be set on the instance, usually
 * through Builder, before show, because onCreate reads them once to fill the views and to decide
 * whether the bean button gets a handler. Builder.show wraps the same instance in an XPopup that
 * neither outside touches nor the back key can dismiss.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class ExamTestExchangeDialog extends CenterPopupView {


    @BindView(R.id.cftv_content)
    CustomFontTextView cftv_content;
    @BindView(R.id.tv_bean)
    TextView tv_bean;
    @BindView(R.id.tv_bean_count)
    TextView tv_bean_count;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private int beans, coupons;

    /**
     * Shown as HTML and read once in onCreate, so a later setContent call does not update an open
     * popup.
     */
    private String content;

    private ExchangeListener exchangeListener;

    private Context context;

    private void updateViews() {
        AppUtils.setHtmlTextPlain(cftv_content, content, false);
        tv_bean_count.setText("还剩" + beans + "学豆");
    }

    private void bindListeners() {
        iv_close.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                dismiss();
            }
        });
        // Without a listener the bean button gets no click handler at all, and only the close icon
        // closes the popup.
        if (exchangeListener == null) {
            return;
        }
        tv_bean.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // Dismiss is requested first, then onExchange is called.
                dismiss();
                exchangeListener.onExchange();
            }
        });
    }


    public void setExchangeListener(ExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
    }

    public ExamTestExchangeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_of_exam_test_exchange;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        updateViews();
        bindListeners();

    }

    @Override
    protected int getMaxWidth() {
        // Width cap is 0.9 of the value XPopupUtils.getWindowWidth returns for this context. The
        // int cast truncates, e.g. 1080 * 0.9 gives 972.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(getContext()) * .9f);
    }


    public void setBeans(int beans) {
        this.beans = beans;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public static class Builder {
        private ExamTestExchangeDialog dialog;

        Context context;
        XPopupCallback popupAnimator;

        public Builder(Context context) {
            dialog = new ExamTestExchangeDialog(context);
            this.context = context;
        }

        public Builder setListener(ExchangeListener listener) {
            dialog.setExchangeListener(listener);
            return this;
        }

        /**
         * Returns the instance created in the constructor without showing it. build and show act
         * on that one dialog, so each Builder serves a single popup.
         */
        public ExamTestExchangeDialog build() {
            return dialog;
        }

        public Builder setBeans(int beans) {
            dialog.setBeans(beans);
            return this;
        }

        public Builder setContent(String content) {
            dialog.setContent(content);
            return this;
        }

        public Builder setCoupons(int coupons) {
            dialog.setCoupons(coupons);
            return this;
        }

        public Builder show() {
            // dismissOnTouchOutside and dismissOnBackPressed are both false, so within this class
            // only the close icon and the bean button call dismiss.
            new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).setPopupCallback(popupAnimator).asCustom(dialog).show();
            return this;
        }

    }

    public interface ExchangeListener {
        void onExchange();//兑换

    }


}
