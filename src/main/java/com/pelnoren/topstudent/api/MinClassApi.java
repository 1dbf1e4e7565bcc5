/*
 * Declares two GET calls under parent/minClass, each sending a zero max-age cache header and
 * returning a list of MinClassBean wrapped in Response.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.net.response.Response;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 微课资源/视频
 * */
public interface MinClassApi {

    //微课资源列表
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/minClass/allMinClass")
    Flowable<Response<List<MinClassBean>>> getAllMinClass(@Query("type") int type,
                                                          @Query("keyword") String keyword,
                                                          @Query("limit") int limit,
                                                          @Query("page") int page);


    /**
     * Takes no keyword or paging: the list is chosen by student and class ids alone, both
     * primitive ints and so always present in the query.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/minClass/recommendMinClass")
    Flowable<Response<List<MinClassBean>>> recommendMinClass(@Query("stuId") int stuId,
                                                                 @Query("classId") int classId);


}
