/*
 * Declares the registration requests. The SMS captcha post uses the same path and form fields as
 * the login interface's one.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.main.AwardBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterApi {
    //发送验证码 用于注册
    @FormUrlEncoded
    @POST("user/sms/captcha")
    Flowable<Response<Object>> sendSmsCaptcha(@Field("phone") String phone,
                                              @Field("type") int type);

    /**
     * Both values go in the query, and Retrofit omits either one if it is null.
     */
    @GET("parentPreviewNew/registerNew/checkParentPhoneAndStuName")
    Flowable<Response<Object>> checkAccount(@Query("phone") String phone,
                                            @Query("stuName") String stuName);


    /**
     * Sends the caller-built body as is. Of these calls, only this one returns award beans.
     */
    @POST("parentPreviewNew/registerNew/save")
    Flowable<Response<List<AwardBean>>> saveRegistration(@Body RequestBody body);

    /**
     * Also takes a caller-built body, but the payload is left as Object.
     */
    @POST("parentPreviewNew/registerNew/defaultRegister")
    Flowable<Response<Object>> defaultRegister(@Body RequestBody body);

}
