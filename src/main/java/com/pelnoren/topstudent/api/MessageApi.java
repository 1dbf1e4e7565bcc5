/*
 * Declares the message-centre requests as Retrofit calls, each returning a Flowable of the shared
 * Response wrapper. Every GET sends Cache-Control max-age=0, which asks any cache for a response
 * no older than zero seconds. The calls that change state are form-encoded POSTs carrying a single
 * type or a single long id.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.message.MessageBeanNew1;
import com.pelnoren.topstudent.bean.message.MessageBeanNew2;
import com.pelnoren.topstudent.bean.message.MessageSystemResponseBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Single-message calls take long ids, while type selectors and the student id are ints.
 */
public interface MessageApi {

    //获取消息通知列表
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("message/push/noticeDetailDataList")
    Flowable<Response<List<MessageBeanNew2>>> getMessageList2(@Query("type") int type);

    //清空消息
    @FormUrlEncoded
    @POST("message/push/clearRead")
    Flowable<Response<Object>> clearRead(@Field("type") int type);

    //获取消息通知列表
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("message/push/noticeDataList")
    Flowable<Response<List<MessageBeanNew1>>> getMessageList1();

    //删除消息
    @FormUrlEncoded
    @POST("message/push/delNotice")
    Flowable<Response<Object>> delNotice(@Field("id") long id);

    //清除全部红点
    @FormUrlEncoded
    @POST("message/push/clearRed")
    Flowable<Response<Object>> clearRed(@Field("type") int type);

    //清除单个红点
    @FormUrlEncoded
    @POST("message/push/clearSingleRed")
    Flowable<Response<Object>> clearSingleRed(@Field("id") long id);

    /**
     * 系统消息
     */
    @GET("examSystemMessage/page")
    @Headers({"Cache-Control: public, max-age=0"})
    Flowable<Response<MessageSystemResponseBean>> getSystemMessageList(@Query("limit") int limit,
                                                                       @Query("page") int page,
                                                                       @Query("stuId") int stuId);

    /**
     * Unlike the other state-changing calls here, this is a PUT that carries the student id in the
     * URL query and declares no body.
     */
    @PUT("examSystemMessage/readAll")
    Flowable<Response<Object>> readAll(@Query("stuId") int stuId);//一键已读


}
