/*
 * Groups the requests for signing in and for recovering a password. Form-encoded POSTs send
 * credentials and device details, and GETs with max-age=0 check a phone number or code. Only login
 * returns a typed UserBean; the other calls leave the payload as Object for the caller to inspect.
 * The recovery calls under the findSecret prefix each take the phone again, since an interface
 * holds no state between calls. A null String, or a null trustDevice in the boxed Boolean, is left
 * out of the request by Retrofit.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.login.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 学生，用户登录api
 * */
public interface UserLoginApi {

    //发送验证码
    @FormUrlEncoded
    @POST("user/sms/captcha")
    Flowable<Response<Object>> sendSmsCaptcha(@Field("phone") String phone,
                                              @Field("type") int type);


    //登录
    @FormUrlEncoded
    @POST("AllUserLogin/login")
    Flowable<Response<UserBean>> login(@Field("loginType") int loginType,
                                       @Field("loginToken") String loginToken,
                                       @Field("deviceId") String deviceId,
                                       @Field("umDeviceId") String umDeviceId,
                                       @Field("phone") String phone,
                                       @Field("password") String password,
                                       @Field("code") String captchat,
                                       @Field("deviceName") String deviceName);

    //学生登录日志
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/user/studentLoginLog")
    Flowable<Response<Object>> getStudentLoginLog(@Query("stuId") int stuId,
                                                  @Query("classId") int classId,
                                                  @Query("deviceType") String deviceType,
                                                  @Query("loginType") int loginType);

    //设备安全验证
    @FormUrlEncoded
    @POST("AllUserLogin/deviceSafetyVerification")
    Flowable<Response<Object>> deviceSafetyVerification(@Field("loginType") String loginType,
                                                        @Field("deviceId") String deviceId,
                                                        @Field("deviceName") String deviceName,
                                                        @Field("code") String code,
                                                        @Field("phone") String phone,
                                                        @Field("trustDevice") Boolean trustDevice);

    //校验手机号
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("AllUserLogin/findSecretCheckPhone")
    Flowable<Response<Object>> findSecretCheckPhone(@Query("phone") String phone);

    //校验验证码
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("AllUserLogin/findSecretCheckCode")
    Flowable<Response<Object>> findSecretCheckCode(@Query("phone") String phone,
                                                   @Query("code") String code,
                                                   @Query("type") int type);



    /**
     * Posts the device id, device name, phone and new secret as form fields. The code checked in
     * the step before is not a field of this request.
     */
    @FormUrlEncoded
    @POST("AllUserLogin/findSecretSaveNewSecret")
    Flowable<Response<Object>> findSecretSaveNewSecret(@Field("deviceId") String deviceIdNewSecret,
                                                       @Field("deviceName")String deviceName,
                                                       @Field("phone")String phone,
                                                       @Field("newSecret")String newSecret);
}
