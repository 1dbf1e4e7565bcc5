/*
 * Retrofit service for the parent account: password login, token refresh, logout, password change,
 * student and teacher lists, avatar listing and editing, recharge balance, reset of a device
 * update flag, and challenge task detail. POSTs either send separate @Field form values or a
 * prepared body, and GETs pass their arguments as query parameters. Each call returns a Flowable
 * of the library's Response wrapping the typed bean. AbilityRequest obtains this interface from
 * RetrofitClient.getApi and subscribes to getBalance and getChallengeTaskDetail through
 * RxScheduler.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.HeadPicBean;
import com.pelnoren.topstudent.bean.main.MyRecommendBean;
import com.pelnoren.topstudent.bean.main.RefreshTokenBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.main.TeacherBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * 家长登录
     *
     * @param phone
     * @param password
     * @param deviceId
     * @return
     */
    @FormUrlEncoded
    @POST("parent/user/loginByPassword")
    Flowable<Response<UserBean>> loginByPassword(@Field("phone") String phone,
                                                 @Field("password") String password,
                                                 @Field("deviceId") String deviceId);

    /**
     * 用户充值账户余额
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("rechargeAccount/getBalance")
    Flowable<Response<BalanceBean>> getBalance();

    /**
     * 获取学生信息
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/user/studentInfo")
    Flowable<Response<List<StudentBean>>> getStudentInfo();


    /**
     * 修改头像
     *
     * @param stuId 学生ID
     * @param url   头像链接
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("examHeadPortrait/edit")
    Flowable<Response<Object>> editHeadPortrait(@Query("stuId") int stuId, @Query("cover") String url);


    /**
     * 获取老师列表
     *
     * @param stuId
     * @return
     */
    @GET("parent/user/teacherList")
    Flowable<Response<List<TeacherBean>>> getTeacherList(@Query("stuId") int stuId);


    /**
     * 登出
     *
     * @param deviceId 设备id
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("AllUserLogin/logout")
    Flowable<Response<Object>> logout(@Query("deviceId") String deviceId, @Query("jgRegisterId") String jgRegisterId);

    /**
     * 头像列表
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("examHeadPortrait/showAllHeadPortrait")
    Flowable<Response<List<HeadPicBean>>> getAllHeadPortraits();


    /**
     * The only method here that takes a ready-made okhttp RequestBody. Retrofit sends it
     * unchanged, so the caller sets both its content and its media type.
     */
    @POST("yq/parentCode")
    Flowable<Response<List<MyRecommendBean>>> getMyRecommend(@Body RequestBody body);

    /**
     * 延长token生命
     *
     * @param token
     * @param deviceId
     * @return
     */
    @FormUrlEncoded
    @POST("parent/user/refreshToken")
    Flowable<Response<RefreshTokenBean>> refreshToken(@Field("token") String token,
                                                      @Field("deviceId") String deviceId);

    /**
     * 修改密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("parent/user/changePassword")
    Flowable<Response<Object>> changePassword(@Field("oldPassword") String oldPassword,
                                              @Field("newPassword") String newPassword);

    /**
     * 重置跟新标志
     *
     * @param deviceId
     * @return
     */
    @FormUrlEncoded
    @Headers("Cache-Control: public, max-age=0")
    @POST("deviceManagement/resetUpdateFlag")
    Flowable<Response<Object>> resetUpdateFlag(@Field("deviceId") String deviceId);

    /**
     * 挑战任务 试卷详情
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("examChallengeMission/challengeTaskDetail")
    Flowable<Response<TestPaperBean>> getChallengeTaskDetail(@Query("examBasicId") int examBasicId, @Query("stuId") int stuId);
}
