/*
 * Retrofit declaration of the recharge endpoints: top-up packages, order confirmation details,
 * record dates and paginated records for a date, a text-message send, and posts for buying goods
 * and paying a recharge. Each method returns a Flowable of the shared Response wrapper. The five
 * GET calls send their arguments as query parameters and ask for a fresh answer, while the two
 * POSTs send a caller-built String map as a form-encoded body.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.recharge.BeanRecordBean;
import com.pelnoren.topstudent.bean.recharge.HistoryDateBean;
import com.pelnoren.topstudent.bean.recharge.QRCodeBean;
import com.pelnoren.topstudent.bean.recharge.RechargeMoneyBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * With the RxJava adapter, Retrofit sends a request only when the returned Flowable is subscribed,
 * and a null String given for date or phone drops that query parameter.
 */
public interface RechargeApi {

    /**
     * 获取充值套餐
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("rechargeAccount/getRechargeTemplate")
    Flowable<Response<RechargeMoneyBean>> getRechargeTemplate();

    /**
     * A request max-age of 0 makes any HTTP cache revalidate instead of answering from a stored
     * copy. The same four ints, stuId, channelType, id and type, also go to sendMsg, which adds
     * only phone.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("rechargeAccount/orderConfirmInfo")
    Flowable<Response<QRCodeBean>> getOrderConfirmInfo(
            @Query("stuId") int stuId,
            @Query("channelType") int channelType, //渠道
            @Query("id") int id,
            @Query("type") int type
    );

    /**
     * 获取记录日期列表
     */
    @GET("rechargeRecord/getDateList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<HistoryDateBean>>> getDateList();


    /**
     * 购买商品
     */
    @FormUrlEncoded
    @POST("rechargeOrder/buyGoods")
    Flowable<Response<CreateOrderBean>> buyGoods(@FieldMap Map<String, String> params);

    /**
     * 充值支付
     */
    @FormUrlEncoded
    @POST("rechargeOrder/rechargeAppPay")
    Flowable<Response<PayBean>> rechargeAppPay(@FieldMap Map<String, String> params);

    /**
     * 获取记录列表
     *
     * @param date 日期
     */
    @GET("rechargeRecord/getRecordList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<BeanRecordBean>>> getRecordList(@Query("date") String date, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 发送短信
     *
     * @param stuId       学生id
     * @param phone       手机号码
     * @param channelType 渠道类型
     */
    @GET("rechargeAccount/sendMsg")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> sendMsg(@Query("stuId") int stuId, @Query("phone") String phone, @Query("channelType") int channelType, @Query("id") int id, @Query("type") int type);
}
