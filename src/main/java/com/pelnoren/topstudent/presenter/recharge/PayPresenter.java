/*
 * Wraps four calls on a shared payRepository, which the constructor creates as a CommonPresenter,
 * and shows the view's loading state before each one. Every method takes an optional BaseView. A
 * null view skips the loading indicator, but the request is still forwarded with that null view.
 */
package com.pelnoren.topstudent.presenter.recharge;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.presenter.detail.DetailPresenter;
import com.pelnoren.topstudent.presenter.common.CommonPresenter;

public class PayPresenter extends BasePresenter {
    public static final String sendMsg = "sendMsg";

    /**
     * The field is typed as DetailPresenter, so only that type's methods can be called on it, and
     * each call runs CommonPresenter's implementation.
     */
    DetailPresenter payRepository;

    public PayPresenter() {
        payRepository = new CommonPresenter();
    }

    public void loadPayState(BaseView baseView) {
        if (baseView != null) {
            baseView.showLoading();
        }
        payRepository.loadDetail(baseView);
    }

    public void loadPayOrder(BaseView baseView, int value) {
        if (baseView != null) {
            baseView.showLoading();
        }
        // The call order is fixed: loading is shown first, and then the view is handed on so the
        // delegate's result reaches it.
        payRepository.markDetailItem(baseView, value);
    }

    public void loadPayRecord(BaseView baseView, int page, int payType, String extra) {
        if (baseView != null) {
            baseView.showLoading();
        }
        payRepository.saveDetailNote(baseView, page, payType, extra);
    }

    public void loadPayItems(BaseView baseView, String text, int value) {
        if (baseView != null) {
            baseView.showLoading();
        }
        payRepository.submitDetailAnswer(baseView, text, value);
    }

}
