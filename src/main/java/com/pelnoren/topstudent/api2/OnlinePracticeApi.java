/*
 * Retrofit service for online practice. It covers the open and finished practice list pages, the
 * filter options, the paper-composition knowledge areas, price config and composition request, and
 * the one-click answer flow. The answer flow runs through startAnswer, submitAnswerOne for each
 * question, submitAnswerAll, and the answer card and question detail. A studentAnswerId links the
 * answer-flow calls. Calls with a Map<String, Object> pass it as @QueryMap, so every entry becomes
 * a query parameter whose value is converted to a string.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.limit_time_train.AfterClassHistoryAnswerBean;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.my_practice.ComposePaperAreaBean;
import com.pelnoren.topstudent.bean.my_practice.ComposePaperPriceBean;
import com.pelnoren.topstudent.bean.my_practice.MyPracticeBean;
import com.pelnoren.topstudent.bean.my_practice.PracticeFilterListBean;
import com.pelnoren.topstudent.bean.my_practice.PracticeStatusTypeFilterBean;
import com.pelnoren.topstudent.bean.my_practice.PracticeSubjectFilterBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method except submitAnswerOne sends Cache-Control: public, max-age=0. Both POSTs are
 * form-encoded.
 */
public interface OnlinePracticeApi {

    /**
     * 获取练习列表
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/listPage")
    Flowable<Response<PaginationBean<MyPracticeBean>>> getPracticeList(@QueryMap Map<String, Object> map);

    /**
     * Both ids are primitive longs, so subjectId and gradeId are always sent.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/getKnowledge")
    Flowable<Response<List<ComposePaperAreaBean>>> getKnowledge(@Query("subjectId") long subjectId, @Query("gradeId") long gradeId);

    /**
     * Takes no arguments and returns the status and type options used to filter practices.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/searchCondition")
    Flowable<Response<PracticeStatusTypeFilterBean>> getSearchCondition();

    /**
     * Takes no arguments and returns the subject, grade and star filter lists in one bean.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/subjectAndGradeAndStar")
    Flowable<Response<PracticeFilterListBean>> getSubjectAndGradeAndStar();

    /**
     * 组卷价格配置
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/combinationQuestionConfig")
    Flowable<Response<ComposePaperPriceBean>> getCombinationQuestionConfig( @QueryMap Map<String, Object>  combinationObject);


    /**
     * 开始答题
     *
     * @param id
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("oneClickQuestions/startAnswer")
    Flowable<Response<Long>> startAnswer(@Query("studentAnswerId") long id);




    /**
     * The result is typed as a plain Object, so the caller must interpret the response data
     * itself.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/combinationQuestion")
    Flowable<Response<Object>> getCombinationQuestion(@QueryMap Map<String, Object> questionObject);

    /**
     * Uses the same map shape and paged return type as getPracticeList, but targets listPageOfEnd.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/listPageOfEnd")
    Flowable<Response<PaginationBean<MyPracticeBean>>> getFinishedPracticeList(@QueryMap Map<String, Object> map);


    /**
     * 答题卡(答案解析,题目详情)
     *
     * @param id
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("oneClickQuestions/answerCardQuestionDetail")
    Flowable<Response<List<LimitAnswerBean>>> getAnswerCardQuestionDetail(@Query("studentAnswerId") long id);

    /**
     * Uses the same studentAnswerId key as getAnswerCardQuestionDetail but returns the answer card
     * summary bean, not a list.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("oneClickQuestions/answerCard")
    Flowable<Response<AfterClassHistoryAnswerBean>> getAnswerCard(@Query("studentAnswerId") long id);

    /**
     * 科目列表
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("parent/onlineClass/studentPractice/subjectList")
    Flowable<Response<PracticeSubjectFilterBean>> getSubjectList();

    /**
     * 提交答案
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @FormUrlEncoded
    @POST("oneClickQuestions/submitAnswerAll")
    Flowable<Response<SubmitAnswerAllBean>> submitAnswerAll(@Field("studentAnswerId") long id, @Field("timeConsuming") Long time);

    /**
     * Sends one answer as form fields. Its timeConsuming is a primitive long, so it is always
     * present. submitAnswerAll, by contrast, takes a boxed Long, and Retrofit drops that field
     * when it is null.
     */
    @FormUrlEncoded
    @POST("oneClickQuestions/submitAnswerOne")
    Flowable<Response<AnswerCardBean>> submitAnswerOne(@Field("studentAnswerId") long studentAnswerId, @Field("questionId") long questionId, @Field("answer") String answer, @Field("pictures") String pictures, @Field("timeConsuming") long timeConsuming);

    /**
     * 题目详情
     *
     * @param id
     * @return
     */

    @Headers("Cache-Control: public, max-age=0")
    @GET("oneClickQuestions/questionDetail")
    Flowable<Response<AnswerCardBean>> getQuestionDetail(@Query("studentAnswerId") int id);
    /**
     * 题目解析
     *
     * @param id
     * @return
     */

    @Headers("Cache-Control: public, max-age=0")
    @GET("oneClickQuestions/questionAnalysis")
    Flowable<Response<AnswerCardBean>> getQuestionAnalysis(@Query("logDetailId") int id);

}
