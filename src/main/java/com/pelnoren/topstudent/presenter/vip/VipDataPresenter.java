/*
 * Passes each call to one VipRequests method with the caller's ApiListener and, where given, a
 * parameter map, and keeps no state of its own. Two methods take no parameters and call
 * getParentLastedInvoiceInfo and getLastedInvoiceInfo. Four pass the map as given to applyInvoice,
 * saveInvoice, updateParentInvoiceInfo and updateInvoice.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.VipRequests;

import java.util.Map;

public class VipDataPresenter extends BasePresenter {
    public void requestVipData(ApiListener listener) {
        VipRequests.getParentLastedInvoiceInfo(listener);
    }

    public void requestVipDataByParams(ApiListener listener, Map<String, Object> params) {
        VipRequests.applyInvoice(listener, params);
    }

    public void submitVipData(ApiListener listener, Map<String, Object> params) {
        VipRequests.saveInvoice(listener, params);

    }

    public void updateVipData(ApiListener listener, Map<String, Object> params) {
        VipRequests.updateParentInvoiceInfo(listener, params);

    }

    public void deleteVipData(ApiListener listener, Map<String, Object> params) {
        VipRequests.updateInvoice(listener, params);
    }

    public void requestVipDataStatus(ApiListener listener) {
        VipRequests.getLastedInvoiceInfo(listener);
    }
}
