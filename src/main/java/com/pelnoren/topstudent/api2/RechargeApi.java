package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.recharge.AllowRefundPriceBean;
import com.pelnoren.topstudent.bean.recharge.BalanceDetailTextBean;
import com.pelnoren.topstudent.bean.recharge.IntegralBalanceBean;
import com.pelnoren.topstudent.bean.recharge.IntegralRechargeBean;
import com.pelnoren.topstudent.bean.recharge.IntegralRecordBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <pre>
 *     @description: 充值、积分与退款接口
 * </pre>
 */
public interface RechargeApi {
    //积分商品列表
    @GET("parent/pay/goodsList")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<List<IntegralRechargeBean>>> getGoodsList();


    //积分当前余额
    @GET("currency/balance")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<IntegralBalanceBean>> getBalance();


    //积分明细列表
    @GET("currency/balanceDetail")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<PaginationBean<IntegralRecordBean>>> getBalanceDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //积分明细说明
    @GET("currency/balanceDetailText")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<BalanceDetailTextBean>> getBalanceDetailText();


    //获取充值记录
    @GET("parent/pay/getPaySuccessList")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<PaginationBean<RechargeRecordBean>>> getPaySuccessList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //可开票列表
    @GET("parent/pay/getAllowInvoiceList")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<PaginationBean<RechargeRecordBean>>> getAllowInvoiceList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //获取退款记录
    @GET("parent/pay/getRefundList")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<PaginationBean<RechargeRecordBean>>> getRefundList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //申请退款
    @POST("parent/pay/refundStudentCurrency")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<Object>> refundStudentCurrency(@Body RequestBody params);

    //可退款列表
    @GET("parent/pay/getAllowRefundList")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<PaginationBean<RechargeRecordBean>>> getAllowRefundList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //检查学生在线课程
    @GET("parent/pay/checkStudentOnlineClass")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<Boolean>> checkStudentOnlineClass();


    //下单支付
    @POST("parent/pay/appPay")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PayBean>> appPay(@QueryMap Map<String, Object> params);

    //可退款的最高金额
    @GET("parent/pay/getAllowPrice")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<AllowRefundPriceBean>> getAllowPrice();

    //检查开票标记
    @GET("parent/pay/checkInvoiceSign")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<Integer>> checkInvoiceSign();

    //是否可申请退款
    @GET("parent/pay/checkRefundSign")
    @Headers("Cache-Control: public, max-age=0")
    public Flowable<Response<Integer>> checkRefundSign();

}
