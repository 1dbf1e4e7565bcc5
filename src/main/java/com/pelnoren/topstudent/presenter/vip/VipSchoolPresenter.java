/*
 * Sends three requests, each reporting to the caller's listener. One goes through
 * VipRequests.loadRefundPrice, and two are built directly on VipApi (superVipRefund and
 * getOrderLog) and run by RxScheduler.doFlowableRequest2.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.VipApi;
import com.pelnoren.topstudent.api2.VipRequests;

public class VipSchoolPresenter extends BasePresenter {
    public void requestSchoolVip(ApiListener listener, String code) {
        VipRequests.loadRefundPrice(listener, code);
    }


    public void requestSchoolVipDetail(ApiListener listener, String code) {
        // code is passed unchanged to VipApi.superVipRefund.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).superVipRefund(code), listener);
    }

    public void requestSchoolVipList(ApiListener listener, int type, int current, int size) {
        // Same getOrderLog call as VipPagePresenter.requestVipPage, with no repeat-map entry set
        // first.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getOrderLog(type, current, size), listener);
    }
}
