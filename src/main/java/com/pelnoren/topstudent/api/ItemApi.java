/*
 * Declares a single Retrofit endpoint that fetches the view data for one video.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.net.response.Response;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ItemApi {
    /**
     * The int videoId is sent as a query parameter and the reply is parsed into MinClassBean.
     */
    @GET("parent/errorVideo/videoView")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<MinClassBean>> getVideoView(@Query("videoId") int videoId);


}
