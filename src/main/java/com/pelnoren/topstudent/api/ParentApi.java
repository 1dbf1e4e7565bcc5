/*
 * Declares Retrofit endpoints for the grade list, device management and editing a parent's or
 * student's details.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.device.DeviceListBean;
import com.pelnoren.topstudent.bean.login.GrandListItemBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ParentApi {

    /**
     * The only method in this interface without a Cache-Control header.
     */
    @GET("parentPreviewNew/registerNew/getGradesNew")
    Flowable<Response<List<GrandListItemBean>>> getGrades();

    /**
     * The deviceId String is sent as a query parameter and the reply is parsed into
     * DeviceListBean.
     */
    @GET("deviceManagement/allDevice")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<DeviceListBean>> getAllDevices(@Query("deviceId") String deviceId);

    /**
     * The id is put into the URL path, so id abc becomes PUT deviceManagement/offLine/abc.
     */
    @PUT("deviceManagement/offLine/{id}")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> setDeviceOffline(@Path("id") String id);

    /**
     * The same path substitution as setDeviceOffline, but with DELETE.
     */
    @DELETE("deviceManagement/del/{id}")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> deleteDevice(@Path("id") String id);

    /**
     * The map entries are sent in the URL query, not in a body, even though the verb is POST.
     */
    @POST("parent/user/changePersonalInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Integer>> changePersonalInfo(@QueryMap Map<String, String> map);

    /**
     * Uses the same query-string POST as changePersonalInfo, and returns an Integer as it does.
     */
    @POST("parent/user/modifyStudentName")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Integer>> modifyStudentName(@QueryMap Map<String, String> map);

}
