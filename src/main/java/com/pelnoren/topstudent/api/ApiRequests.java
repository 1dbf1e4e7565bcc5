/*
 * Static helpers that start the recharge, refund, invoice and wallet requests. Each one asks the
 * shared RetrofitClient instance for a RechargeApi implementation, calls one endpoint method to
 * get its Flowable, and hands that Flowable and the caller's ApiListener to
 * RxScheduler.doFlowableRequest2. Every method returns void, so results reach the caller only
 * through that listener. Paged calls take the page number from the caller, and most of them fix
 * the page size in this class.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.api2.RechargeApi;
import com.pelnoren.topstudent.bean.recharge.RechargeRefundBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no state of its own. The only shared state it touches is the RetrofitClient singleton,
 * which builds the API proxy and, in getBalance, holds the repeat map.
 */
public class ApiRequests {
    /****充值缴费********************************************************************************************/

    /**
     * 充值接口
     */
    public static void appPay(ApiListener listener, Map<String, Object> map) {
        // The map goes unchanged to RechargeApi.appPay, so its keys and values must match what
        // that endpoint expects.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).appPay(map), listener);
    }

    /**
     * 查询发票参数
     */
    public static void checkInvoiceSign(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).checkInvoiceSign(), listener);
    }

    /**
     * 查询退款参数
     */
    public static void checkRefundSign(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).checkRefundSign(), listener);
    }

    /**
     * 开通发票查询学生在线学习
     */
    public static void checkStudentOnlineClass(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).checkStudentOnlineClass(), listener);
    }

    /**
     * 开通发票页面初始数据查询
     */
    public static void getAllowInvoiceList(ApiListener listener, int pageNum) {
        // The page size is hard-coded to 20 and pageNum is passed as given; for example, pageNum 3
        // requests page 3 with a size of 20.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getAllowInvoiceList(pageNum, 20), listener);
    }

    /**
     * 可开通发票的课程金额
     */
    public static void getAllowPrice(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getAllowPrice(), listener);
    }

    /**
     * 可退款的缴费记录
     */
    public static void getAllowRefundList(ApiListener listener, int pageNum) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getAllowRefundList(pageNum, 20), listener);
    }

    /**
     * 已缴费的充值订单(可开发票)
     */
    public static void getPaySuccessList(ApiListener listener, int pageNum) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getPaySuccessList(pageNum, 20), listener);
    }

    /**
     * 退款记录
     */
    public static void getRefundList(ApiListener listener, int pageNum) {
        // The refund-record list uses the same fixed size of 20 as the other paged list calls
        // above.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getRefundList(pageNum, 20), listener);
    }

    /**
     * 提交申请退款
     */
    public static void submitRefund(ApiListener listener, RechargeRefundBean bean) {
        // Serializes the bean with AppUtils.toJson and wraps it as an application/json body. The
        // media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(bean));
        // The JSON body is sent through refundStudentCurrency, whose name differs from this
        // wrapper's.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).refundStudentCurrency(requestBody), listener);
    }

    /**
     * 钱包查询余额
     */
    public static void getBalance(ApiListener listener) {
        // Puts the balance endpoint path into the client's repeat map with TRUE before the request
        // is built. No other method in this class touches that map.
        RetrofitClient.getInstance().getRepeatMap().put("currency/balance", Boolean.TRUE);

        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getBalance(), listener);
    }

    /**
     * 钱包查询收支记录
     */
    public static void getBalanceDetail(ApiListener listener, int type, int pageNum) {
        // Unlike the other paged calls, this one sends no page size; type and pageNum go to
        // getBalanceDetail unchanged.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getBalanceDetail(type, pageNum), listener);
    }

    /**
     * 钱包查询收支记录的年月列表
     */
    public static void getBalanceDetailText(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getBalanceDetailText(), listener);
    }

    /**
     * 获取充值的商品列表
     */
    public static void getGoodsList(ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RechargeApi.class).getGoodsList(), listener);
    }
}
