/*
 * Drives the recharge, refund and invoice flows. Most methods fire one ApiRequests call whose
 * inline listener casts the response and posts it, or the error, to a matching StateLiveData
 * field, so screens observe fields instead of passing callbacks. submitRecharge, loadRefundPolicy
 * and loadBalanceSummary instead take the caller's listener and return results only through it. No
 * field is read back by this class, so the calls can run in any order and a repeated call simply
 * posts again.
 */
package com.pelnoren.topstudent.presenter.recharge;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.ApiRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.recharge.AllowRefundPriceBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRefundBean;

import java.util.HashMap;
import java.util.Map;

public class RefundPresenter extends BasePresenter {

    /**
     * The three paginated fields each receive one page per request. Pages are not merged here.
     */
    public StateLiveData<PaginationBean<RechargeRecordBean>> apiGetPaySuccessListData = new StateLiveData<>();
    public StateLiveData<PaginationBean<RechargeRecordBean>> apiGetAllowRefundListData = new StateLiveData<>();
    public StateLiveData<AllowRefundPriceBean> apiGetAllowPriceData = new StateLiveData<>();
    public StateLiveData<Boolean> apiCheckStudentOnlineClassData = new StateLiveData<>();
    /**
     * The value is posted uncast, so submitRefund may return any payload type without a cast
     * failure.
     */
    public StateLiveData<Object> apiRefundStudentCurrencyData = new StateLiveData<>();
    public StateLiveData<PaginationBean<RechargeRecordBean>> apiGetRefundListData = new StateLiveData<>();

    /**
     * checkInvoiceSign and checkRefundSign fill these with the Integer returned. A non-Integer
     * response throws ClassCastException in the listener.
     */
    public StateLiveData<Integer> apiCheckInvoiceSignData = new StateLiveData<>();
    public StateLiveData<Integer> apiCheckRefundSignData = new StateLiveData<>();

    /**
     * Builds the app-pay request from the current student in ParentConfigCache. If no student is
     * selected, the method returns before any request is made, so apiListener gets neither
     * onSuccess nor onError and the caller must not wait on a callback.
     */
    public void submitRecharge(ApiListener apiListener, long currencyBuyId, int payType) {
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (null == currentStudent) {
            return;
        }
        // Two fixed channel values are sent along with the purchase id, the pay type and the
        // student's stuId and phone. The keys go out exactly as written, so renaming one,
        // payChanel included, changes the request.
        Map<String, Object> params = new HashMap<>();
        params.put("channelType", 1);
        params.put("payChanel", "APP");
        params.put("currencyBuyId", currencyBuyId);
        params.put("payType", payType);
        params.put("stuId", currentStudent.stuId);
        params.put("phone", currentStudent.phone);
        ApiRequests.appPay(apiListener, params);
    }

    public void checkInvoiceSign() {
        ApiRequests.checkInvoiceSign(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiCheckInvoiceSignData.postData((Integer) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiCheckInvoiceSignData.postError((Throwable) error);
            }
        });
    }

    public void checkRefundSign() {
        ApiRequests.checkRefundSign(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiCheckRefundSignData.postData((Integer) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiCheckRefundSignData.postError((Throwable) error);
            }
        });
    }

    /**
     * As with the sign checks, an error goes both to the base listener handling and to the
     * LiveData, so observers see failures as well as data.
     */
    public void checkStudentOnline() {
        ApiRequests.checkStudentOnlineClass(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiCheckStudentOnlineClassData.postData((Boolean) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiCheckStudentOnlineClassData.postError((Throwable) error);
            }
        });
    }

    public void loadAllowPrice() {
        ApiRequests.getAllowPrice(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiGetAllowPriceData.postData((AllowRefundPriceBean) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiGetAllowPriceData.postError((Throwable) error);
            }
        });
    }

    /**
     * The allow-refund, pay-success and refund lists share one shape: a PaginationBean of
     * RechargeRecordBean for the requested pageIndex. Each list posts to its own field, so the
     * three never overwrite each other.
     */
    public void loadAllowRefundList(int pageIndex) {
        ApiRequests.getAllowRefundList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiGetAllowRefundListData.postData((PaginationBean<RechargeRecordBean>) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiGetAllowRefundListData.postError((Throwable) error);
            }
        }, pageIndex);
    }

    public void loadPaySuccessList(int pageIndex) {
        ApiRequests.getPaySuccessList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiGetPaySuccessListData.postData((PaginationBean<RechargeRecordBean>) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiGetPaySuccessListData.postError((Throwable) error);
            }
        }, pageIndex);
    }

    public void loadRefundList(int pageIndex) {
        ApiRequests.getRefundList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiGetRefundListData.postData((PaginationBean<RechargeRecordBean>) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiGetRefundListData.postError((Throwable) error);
            }
        }, pageIndex);
    }

    /**
     * refundBean goes to submitRefund unchanged. No check is made here, so a null or incomplete
     * bean reaches the request as it is.
     */
    public void refundCurrency(RechargeRefundBean refundBean) {
        ApiRequests.submitRefund(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiRefundStudentCurrencyData.postData(data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiRefundStudentCurrencyData.postError((Throwable) error);
            }
        }, refundBean);
    }

    /**
     * Both pass-throughs deliver results only to the given listener. The refund policy data comes
     * from ApiRequests.getGoodsList.
     */
    public void loadRefundPolicy(ApiListener apiListener) {
        ApiRequests.getGoodsList(apiListener);
    }

    public void loadBalanceSummary(ApiListener apiListener) {
        ApiRequests.getBalance(apiListener);
    }

}
