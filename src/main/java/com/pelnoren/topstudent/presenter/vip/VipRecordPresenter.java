/*
 * Loads paginated VIP and big VIP record lists into two StateLiveData fields, and passes two sign
 * checks, checkInvoiceSign and checkRefundSign, to caller listeners. Each load posts a cast
 * PaginationBean on success. On failure it posts the error cast to Throwable, then runs the base
 * handling.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.BigVipRecordBean;
import com.pelnoren.topstudent.bean.vip.VipRecordBean;

public class VipRecordPresenter extends BasePresenter {

    /**
     * Written by loadVipRecords with each page from listVipRecord.
     */
    public StateLiveData<PaginationBean<VipRecordBean>> vipRecordData = new StateLiveData();
    /**
     * Written by loadBigVipRecords with each page from getOrderLog.
     */
    public StateLiveData<PaginationBean<BigVipRecordBean>> bigVipRecordData = new StateLiveData();

    public void requestVipRecordCount(ApiListener listener) {
        VipRequests.checkInvoiceSign(listener);
    }

    public void requestBigVipRecordCount(ApiListener listener) {
        VipRequests.checkRefundSign(listener);
    }

    /**
     * current and size go to VipRequests.getOrderLog with null as the last argument.
     */
    public void loadBigVipRecords(int current, int size) {
        VipRequests.getOrderLog(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                bigVipRecordData.postData((PaginationBean<BigVipRecordBean>) result);
            }

            @Override
            public void onError(Object error) {
                bigVipRecordData.postError((Throwable) error);
                super.onError(error);
            }
        }, current, size, null);
    }

    /**
     * Only the page number is passed to listVipRecord; no page size is sent from here.
     */
    public void loadVipRecords(int current) {
        VipRequests.listVipRecord(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                vipRecordData.postData((PaginationBean<VipRecordBean>) result);
            }

            @Override
            public void onError(Object error) {
                vipRecordData.postError((Throwable) error);
                super.onError(error);
            }
        }, current);
    }
}
