/*
 * Retrofit declaration of the home-page GET. Each map entry is sent as a query parameter, and
 * max-age=0 makes any cached copy stale at once.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.main.IndexHomeBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface IndexHomeApi {

    /**
     * 首页信息
     */
    @GET("index/indexHome")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<IndexHomeBean>> getIndexHome(@QueryMap Map<String, String> map);

}
