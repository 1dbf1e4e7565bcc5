/*
 * Declares the Retrofit GET endpoints for after-class review: wrong-question lists, graded answer
 * cards, past grading details and the videos linked to one question. Each reply is parsed into the
 * shared Response wrapper and emitted through an RxJava Flowable.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Every int argument is always sent as a query value, zero included. Every request carries
 * Cache-Control max-age=0, which under standard HTTP caching rules out reusing a stored reply
 * without revalidation.
 */
public interface AfterClassService {

    //获取作答的错题巩固列表
    @GET("parent/afterClass/wrongQuestionList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getWrongQuestionList(@Query("classLogDetailId") int classLogDetailId, @Query("type") int type);

    //获取后台返回的批改数据
    @GET("parent/afterClass/questionAnalysis")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getQuestionAnalysis(@Query("logDetailId") int logDetailId, @Query("type") int type);

    //获取历史批改记录的详情
    @GET("parent/afterClass/historyAnswerDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<LimitAnswerBean>>> getHistoryAnswerDetail(@Query("classLogDetailId") int classLogDetailId, @Query("type") int type);

    //获取视频分析
    @GET("parent/afterClass/selectVideoByQuestion")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<MinClassBean>>> getVideosByQuestion(@Query("questionId") int questionId);
}
