/*
 * Each method passes the caller's ApiListener and argument unchanged to one VipRequests call, so
 * results and errors go straight to that listener and no state is kept. The targets are
 * getInvoiceByOrder, loadInvoiceHistory, listParentOrderInvoiceHistory and loadInvoiceInfo, so
 * follow each call rather than the method name.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.VipRequests;

public class VipCodePresenter extends BasePresenter {
    public void requestVipCode(ApiListener listener, String code) {
        VipRequests.getInvoiceByOrder(listener, code);
    }

    public void redeemVipCode(ApiListener listener, String id) {
        VipRequests.loadInvoiceHistory(listener, id);
    }

    public void requestVipCodeList(ApiListener listener, int vipOpenType) {
        VipRequests.listParentOrderInvoiceHistory(listener, vipOpenType);

    }

    public void requestVipCodeStatus(ApiListener listener) {
        VipRequests.loadInvoiceInfo(listener);
    }
}
