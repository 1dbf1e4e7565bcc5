/*
 * Retrofit declarations for the parent study-situation endpoints: a list queried by integer period
 * and type, and a parameterless Boolean activation check. Both send Cache-Control max-age=0 and
 * return a Flowable of the wrapped Response.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.learning_situation.LearningSituationBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface LearningSituationApi {

    /**
     * 学习情况
     */
    @GET("parent/studySituation/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LearningSituationBean>> getLearningSituationList(@Query("period") int period,
                                                                       @Query("type") int type);

    /**
     * 检查学习状况是否激活
     */
    @GET("parent/studySituation/checkIsActive")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> checkIsActive();

}
