/*
 * Declares the Retrofit endpoints for parent feedback: title types, unread count, submitting
 * feedback and star ratings, marking items viewed, and paged feedback history. It mixes query
 * parameters, form-encoded fields and a caller-built request body.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.feedback.TitleTypeBean;
import com.pelnoren.topstudent.bean.main.FeedBackNewBean;
import com.pelnoren.topstudent.bean.main.FeedBackStarBean;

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

public interface FeedbackApi {
    /**
     * max-age=80000 allows a stored copy up to 80000 seconds old, about 22 hours, unlike the zero
     * used by the other calls.
     */
    @GET("parent/feedBack/titleTypeList")
    @Headers("Cache-Control: public, max-age=80000")
    Flowable<Response<List<TitleTypeBean>>> getTitleTypeList();

    @GET("parent/feedBack/notViewNum")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Integer>> getNotViewNum();

    @FormUrlEncoded
    @POST("parent/feedBack/submitFeedBackStar")
    Flowable<Response<Object>> submitFeedBackStar(@Field("id") long id, @Field("star") String star);

    /**
     * The RequestBody is sent exactly as the caller built it.
     */
    @POST("parent/feedBack/submitFeedBack")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> submitFeedBack(@Body RequestBody bean);


    /**
     * Form-encoded POST carrying only the feedback id.
     */
    @FormUrlEncoded
    @POST("parent/feedBack/isView")
    Flowable<Response<Object>> markFeedBackViewed(@Field("id") long id);

    @GET("parent/feedBack/starList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<FeedBackStarBean>>> getFeedBackStars();

    /**
     * status is a boxed Integer, and Retrofit omits a null query value, so passing null sends only
     * pageNum and pageSize.
     */
    @GET("parent/feedBack/getAppFeedBackList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<FeedBackNewBean>>> getAppFeedBackList(@Query("status") Integer status, @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

}
