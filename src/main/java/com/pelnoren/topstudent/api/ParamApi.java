/*
 * Declares Retrofit endpoints for entering a recommender code and for after-class search options,
 * practice lists and subject lists.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.main.HomeAfterSubjectBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.bean.main.TimeRangeBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ParamApi {


    /**
     * Although this is a POST, the code travels in the query string, so no request body is sent.
     */
    @Headers("Cache-Control: public, max-age=0")
    @POST("parentPreviewNew/registerNew/fillRecommendCode")
    Flowable<Response<Object>> fillRecommendCode(@Query("recommenderCode") String recommenderCode);


    /**
     * A parameterless request that returns a list of TimeRangeBean.
     */
    @GET("parent/afterClass/searchList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<TimeRangeBean>>> getAfterClassSearchList();

    /**
     * Every map entry becomes a query parameter, so the caller must supply the keys the server
     * expects.
     */
    @GET("parent/afterClass/historyPracticeList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PracticeListBean>> getHistoryPracticeList(@QueryMap Map<String, String> map);

    /**
     * Shares the PracticeListBean result and the map-driven query style with the history list.
     */
    @GET("parent/afterClass/practiceList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PracticeListBean>> getPracticeList(@QueryMap Map<String, String> map);

    /**
     * The map is sent as query parameters, and the reply is a list of subjects.
     */
    @GET("parent/afterClass/subjectList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<HomeAfterSubjectBean>>> getSubjectList(@QueryMap Map<String, String> map);
}
