/*
 * Retrofit declaration of the membership endpoints under four path groups. The vip paths cover
 * member types, rights, records, opening, a free-trial claim and check, and member info. The
 * superVipOrder paths cover grades, types, payment, invoices, refunds and tickets, parent/pay
 * covers invoices tied to parent orders, and parent/user serves menu configuration. Every method
 * returns a Flowable of the shared Response wrapper. Every GET carries its arguments as query
 * parameters and sends max-age=0, and the POSTs are form-encoded except claimFreeVip, which has no
 * body.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.vip.BigVipDetailInfo;
import com.pelnoren.topstudent.bean.vip.BigVipFilterGradeBean;
import com.pelnoren.topstudent.bean.vip.BigVipOpenInvoiceBean;
import com.pelnoren.topstudent.bean.vip.BigVipPrivilegeBean;
import com.pelnoren.topstudent.bean.vip.BigVipRecordBean;
import com.pelnoren.topstudent.bean.vip.BigVipTypeBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.bean.vip.TicketInfoBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.bean.vip.VipRecordBean;
import com.pelnoren.topstudent.bean.vip.VipRightBean;
import com.pelnoren.topstudent.bean.vip.VipTypeBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit turns each value of a Map<String, Object> field map into its string form and throws
 * instead of sending if a key or value is null. In getOrderLog, a null Integer type simply omits
 * that query parameter.
 */
public interface VipApi {

    /**
     * 会员类型列表
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("vip/listVipType")
    Flowable<Response<List<VipTypeBean>>> listVipType();

    /**
     * 会员权益列表
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("vip/listVipRight")
    Flowable<Response<List<VipRightBean>>> listVipRight();

    @POST("vip/free/get")
    Flowable<Response<Object>> claimFreeVip();

    /**
     * Asking with max-age=0 makes any HTTP cache revalidate with the server, so a claim made just
     * before through claimFreeVip is not masked by a stored earlier answer.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("vip/free/check")
    Flowable<Response<Boolean>> checkFreeVip();

    /**
     * 会员开通记录
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("vip/listVipRecord")
    Flowable<Response<PaginationBean<VipRecordBean>>> listVipRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 会员开通
     */
    @FormUrlEncoded
    @POST("vip/open")
    Flowable<Response<Object>> openVip(@Field("vipType") int vipType);

    /**
     * 获取年级列表
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/gradeList")
    Flowable<Response<List<BigVipFilterGradeBean>>> getGradeList();

    /**
     * 根据年级获取学科会员列表
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/getVipTypeList")
    Flowable<Response<List<BigVipTypeBean>>> getVipTypeList(@Query("gradeId") long gradeId);


    /**
     * 保存发票
     */
    @FormUrlEncoded
    @POST("superVipOrder/saveInvoice")
    Flowable<Response<Object>> saveInvoice(@FieldMap Map<String, Object> params);

    /**
     * 根据家长查询绑定学生的信息
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/getSuperVipInfoByStuId")
    Flowable<Response<List<BigVipDetailInfo>>> getSuperVipInfoByStuId(@Query("stuId") long stuId);

    /**
     * 更新订单发票
     */
    @FormUrlEncoded
    @POST("superVipOrder/updateInvoiceInfo")
    Flowable<Response<Object>> updateInvoiceInfo(@FieldMap Map<String, Object> params);

    /**
     * 查询菜单配置信息
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/user/getMenuConfigInfo")
    Flowable<Response<MenuConfigInfoBean>> getMenuConfigInfo(@Query("menuCode") String menuCode);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("superVipOrder/appPay")
    Flowable<Response<PayBean>> appPay(@FieldMap Map<String, String> params);

    /**
     * 获取大会员详情权益
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/getVipPrivilegeList")
    Flowable<Response<List<BigVipPrivilegeBean>>> getVipPrivilegeList();


    /**
     * 检查学生是否是大会员
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/checkStuVipStatus")
    Flowable<Response<Boolean>> checkStuVipStatus(@Query("stuId") long stuId);

    /**
     * 大会员开通记录
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/getOrderLog")
    Flowable<Response<PaginationBean<BigVipRecordBean>>> getOrderLog(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") Integer type);


    /**
     * 获取开发票信息
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/getLastedInvoiceInfo")
    Flowable<Response<BigVipOpenInvoiceBean>> getLastedInvoiceInfo();

    /**
     * 冲销
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("superVipOrder/reCallInvoiceByParam")
    Flowable<Response<Object>> reCallInvoiceByParam(@Query("id") long id);

    /**
     * 开发票记录
     */
    @GET("superVipOrder/invoiceHistoryList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<BigVipOpenInvoiceBean>>> getInvoiceHistoryList(@Query("source") String source, @Query("stuId") long stuId, @Query("orderNo") String orderNo);

    /**
     * 获取退款金额
     */
    @GET("superVipOrder/getRefundPrice")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> getRefundPrice(@Query("orderIds") String orderIds);

    /**
     * 退款
     */
    @GET("superVipOrder/superVipRefund")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> superVipRefund(@Query("orderIds") String orderIds);

    /**
     * Answers with an Integer rather than a Boolean like checkStuVipStatus, so callers compare
     * values instead of testing true or false.
     */
    @GET("superVipOrder/checkInvoiceSign")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Integer>> checkInvoiceSign();


    /**
     * Same shape as checkInvoiceSign: no arguments and an Integer result.
     */
    @GET("superVipOrder/checkRefundSign")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Integer>> checkRefundSign();

    /**
     * 获取订单开票信息
     */
    @GET("superVipOrder/showOrderInvoiceInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<BigVipOpenInvoiceBean>>> getShowOrderInvoiceInfo();


    /**
     * 获取票券信息
     */
    @GET("superVipOrder/getTicketInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<TicketInfoBean>>> getTicketInfo();


    /**
     * 获取票券的使用情况
     */
    @GET("superVipOrder/getTicketUseInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<TicketInfoBean>>> getTicketUseInfo(@Query("stuId") long stuId, @Query("type") int type);


    /**
     * 获取最近一次开票信息
     */
    @GET("parent/pay/getLastedInvoiceInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<BigVipOpenInvoiceBean>> getParentLastedInvoiceInfo();


    /**
     * 保存发票
     */
    @FormUrlEncoded
    @POST("parent/pay/saveInvoice")
    Flowable<Response<Object>> saveParentInvoice(@FieldMap Map<String, Object> params);


    /**
     * The parent/pay twin of updateInvoiceInfo takes the same Map<String, Object> form body but
     * uses a different path, so choosing the wrong one of the pair sends the data to the other
     * order family.
     */
    @FormUrlEncoded
    @POST("parent/pay/updateInvoiceInfo")
    Flowable<Response<Object>> updateParentInvoiceInfo(@FieldMap Map<String, Object> params);


    /**
     * orderNo goes out as a query string, and a null orderNo drops the parameter rather than
     * sending an empty value.
     */
    @GET("parent/pay/getInvoiceByOrder")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<BigVipOpenInvoiceBean>>> getInvoiceByOrder(@Query("orderNo") String orderNo);


    /**
     * Wraps its results in PaginationBean like listVipRecord and getOrderLog, with pageNum and
     * pageSize passed through as given.
     */
    @GET("parent/pay/orderInvoiceHistoryList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<BigVipOpenInvoiceBean>>> listParentOrderInvoiceHistory(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * Mirrors reCallInvoiceByParam on the parent/pay path; both are GETs that carry only an id.
     */
    @GET("parent/pay/reCallInvoiceByParam")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> reCallParentInvoiceByParam(@Query("id") long id);

    /**
     * 获取会员的详情信息
     */
    @GET("vip/info")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<VipInfoBean>> getVipInfo(@Query("stuId") int stuId);

}
