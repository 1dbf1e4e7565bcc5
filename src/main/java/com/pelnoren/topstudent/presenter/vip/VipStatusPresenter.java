/*
 * Passes the caller's listener to VipRequests.loadVipRecords, the same call
 * VipPayPresenter.loadVipTicketList makes.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.VipRequests;

public class VipStatusPresenter extends BasePresenter {
    public void requestVipStatus(ApiListener listener) {
        VipRequests.loadVipRecords(listener);
    }
}
