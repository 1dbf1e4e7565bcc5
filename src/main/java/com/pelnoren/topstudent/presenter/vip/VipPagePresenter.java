/*
 * Requests one order-log page from VipApi.getOrderLog with the given type, current and size, and
 * hands the Flowable to RxScheduler.doFlowableRequest2 so the caller's listener receives the
 * outcome.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.VipApi;

public class VipPagePresenter extends BasePresenter {
    public void requestVipPage(ApiListener listener, int type, int current, int size) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getOrderLog(type, current, size), listener);
    }
}
