/*
 * Passes an order id and the caller's listener to one of two VipRequests calls: requestVipTime
 * uses reCallParentInvoiceByParam and updateVipTime uses reCallInvoiceByParam, with no state kept.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.VipRequests;

public class VipTimePresenter extends BasePresenter {
    public void requestVipTime(ApiListener listener, long orderId) {
        VipRequests.reCallParentInvoiceByParam(listener, orderId);
    }

    public void updateVipTime(ApiListener listener, long orderId) {
        VipRequests.reCallInvoiceByParam(listener, orderId);
    }
}
