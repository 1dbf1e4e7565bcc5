/*
 * Loads, one page at a time, the recharge records that can still be invoiced. Each page, or the
 * failure, is published through apiGetAllowInvoiceListData, which is the only state the class
 * holds.
 */
package com.pelnoren.topstudent.presenter.recharge;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.ApiRequests;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;

public class InvoiceListPresenter extends BasePresenter {

    public StateLiveData<PaginationBean<RechargeRecordBean>> apiGetAllowInvoiceListData = new StateLiveData<>();

    public void loadAllowInvoiceList(int pageIndex) {
        ApiRequests.getAllowInvoiceList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // Each call posts a single page with no merging here, so an observer building a
                // scrolling list must keep earlier pages and track pageIndex itself.
                apiGetAllowInvoiceListData.postData((PaginationBean<RechargeRecordBean>) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiGetAllowInvoiceListData.postError((Throwable) error);
            }
        }, pageIndex);
    }

}
