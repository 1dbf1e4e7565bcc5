/*
 * Retrofit declaration of the error-practice endpoints under parent/errorPractice. They list
 * subjects and practices and fetch a practice's detail, answer card, past answers, a single
 * question and the full analysis. They also link questions to a practice log, start a practice,
 * submit one answer at a time and submit the whole practice. Most calls are keyed by an int
 * errorPracticeLogId; the three submits are form-encoded POSTs and the rest are GETs. Each returns
 * a Flowable of the shared Response wrapper.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.preview.QuestionBean;
import com.pelnoren.topstudent.bean.wrong_subject.PracticeDetailBean;
import com.pelnoren.topstudent.bean.wrong_subject.WrongSubjectExercise;
import com.pelnoren.topstudent.bean.wrong_subject.WrongSubjectListBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit writes int query values as decimal text and booleans as true or false, so
 * getErrorMinClasses sends loading, knowledgeId, page and limit on every call. submitAnswerOne and
 * submitAnswerOneV2 post the same four fields, but only the second returns an AnswerCardBean.
 */
public interface WrongSubjectApi {

    /**
     * 获取精选习题列表
     */
    @GET("parent/errorPractice/subjectList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<WrongSubjectListBean>>> getSubjectList(@Query("status") int status);

    /**
     * 获取精选习题详情
     */
    @GET("parent/errorPractice/practiceDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PracticeDetailBean>> getPracticeDetail(@Query("errorPracticeId") int errorPracticeLogId);

    /**
     * 获取答题卡
     */
    @GET("parent/errorPractice/answerCard")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getAnswerCard(@Query("errorPracticeLogId") int errorPracticeLogId);

    /**
     * 获取专项练习列表
     */
    @GET("parent/errorPractice/errorPracticeResponse")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<WrongSubjectExercise>>> getErrorPractices(@Query("page") int page,
                                                                     @Query("limit") int limit,
                                                                     @Query("status") int status,
                                                                     @Query("subjectId") int subjectId);

    /**
     * 获取所有错题知识点
     */
    @GET("parent/errorPractice/errorMinClassResponse")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<MinClassBean>>> getErrorMinClasses(@Query("loading") boolean isLoading,
                                                              @Query("knowledgeId") int knowledgeId,
                                                              @Query("page") int page,
                                                              @Query("limit") int limit);


    /**
     * The raw List gives its elements no declared type, so callers must cast each element
     * themselves.
     */
    @GET("parent/errorPractice/historyAnswer")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List>> getHistoryAnswer(@Query("errorPracticeLogId") int errorPracticeLogId);

    /**
     * 单题提交
     */
    @FormUrlEncoded
    @POST("parent/errorPractice/submitAnswerOne")
    Flowable<Response<Object>> submitAnswerOne(@Field("errorPracticeLogId") int errorPracticeLogId,
                                               @Field("questionId") int questionId,
                                               @Field("answer") String answer,
                                               @Field("pictures") String pictures);

    /**
     * Unlike the other GETs, which send max-age=0, this one lets any HTTP cache return a stored
     * response up to 30000 seconds old (about 8.3 hours). A repeat call with the same
     * errorPracticeLogId and counts may therefore never reach the server.
     */
    @GET("parent/errorPractice/relationQuestionToLog")
    @Headers("Cache-Control: public, max-age=30000")
    Flowable<Response<Object>> relationQuestionToLog(@Query("errorPracticeLogId") int errorPracticeLogId,
                                                     @Query("counts") int counts);

    /**
     * 最后提交
     */
    @FormUrlEncoded
    @POST("parent/errorPractice/submitAnswerAll")
    Flowable<Response<SubmitAnswerAllBean>> submitAnswerAll(@Field("errorPracticeLogId") int errorPracticeLogId);

    /**
     * Returns the app's own QuestionBean from the preview package, whereas getAllAnalysis below
     * returns the library's QuestionBankBean keyed by a log detail id.
     */
    @GET("parent/errorPractice/question")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<QuestionBean>> getQuestion(@Query("questionId") int questionId);

    @GET("parent/errorPractice/allAnalysis")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<QuestionBankBean>> getAllAnalysis(@Query("logDetailId") int logDetailId);

    /**
     * 单题自动分析
     */
    @FormUrlEncoded
    @POST("parent/errorPractice/v2/submitAnswerOne")
    Flowable<Response<AnswerCardBean>> submitAnswerOneV2(@Field("errorPracticeLogId") int errorPracticeLogId, @Field("questionId") int questionId, @Field("answer") String answer, @Field("pictures") String pictures);

    /**
     * 开始答题
     */
    @GET("parent/errorPractice/startAnswer")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> startAnswer(@Query("errorPracticeLogId") int errorPracticeLogId);
}
