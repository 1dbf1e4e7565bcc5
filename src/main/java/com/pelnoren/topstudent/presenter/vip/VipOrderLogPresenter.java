/*
 * Requests one page of the order log directly from the Retrofit VipApi and runs it through
 * RxScheduler.doFlowableRequest2, reporting to the caller's listener.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.VipApi;

public class VipOrderLogPresenter extends BasePresenter {
    public void requestOrderLog(ApiListener listener, int type, int current, int size) {
        // Puts true for the superVipOrder/getOrderLog path into the client's shared repeat map
        // before the request is built; VipPagePresenter and VipSchoolPresenter make the same
        // getOrderLog call without this entry.
        RetrofitClient.getInstance().getRepeatMap().put("superVipOrder/getOrderLog", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VipApi.class).getOrderLog(type, current, size), listener);
    }
}
