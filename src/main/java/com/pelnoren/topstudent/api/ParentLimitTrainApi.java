/*
 * Retrofit declarations for timed training and after-class practice, each returning an RxJava
 * Flowable of the shared Response wrapper. The practice calls for starting, fetching the answer
 * card, submitting one answer and handing in the whole paper all take the same practiceId and type
 * pair, but the interface keeps no state and enforces no order between them. Form-encoded POSTs
 * send their arguments as form fields, while GETs put them in the query. submitAnswerAll takes a
 * boxed Long time, which Retrofit leaves out of the form when null; submitAnswerOne takes a
 * primitive long, which is always sent.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.limit_time_train.AfterClassHistoryAnswerBean;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.limit_time_train.SelectTopThreeQuestionBean;
import com.pelnoren.topstudent.bean.limit_time_train.TestsReportBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 限时训练
 * */
public interface ParentLimitTrainApi {
    /**
     * The student's timed trainings of one status (1 finished, 2 unfinished), page by page from 1.
     */
    @GET("parent/limitTime/limitList")
    Flowable<Response<List<LimitTimeTrainBean>>> getLimitList(@Query("status") int status, @Query("pageSize") int pageSize, @Query("page") int page);

    //获取限时高频错题本
    @GET("parent/limitTime/wrongQuestionList")
    Flowable<Response<List<QuestionBankBean>>> getWrongQuestionList(@Query("limitId") int limitId,
                                                                    @Query("limitLogDetailId") int limitLogDetailId);

    //全部解析
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/limitTime/allAnalysis")
    Flowable<Response<QuestionBankBean>> getAllAnalysis(@Query("questionId") int questionId);

    //限时训练错误最多的前三题
    @FormUrlEncoded
    @POST("parent/limitTime/selectTopTreeQuestion")
    Flowable<Response<SelectTopThreeQuestionBean>> selectTopThreeQuestion(@Field("limitId") int limitId,
                                                                          @Field("classId") int classId,
                                                                          @Field("stuId") int stuId);

    //推荐讲题视频
    //专项、颗粒度
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/afterClass/topThreeQuestion")
    Flowable<Response<SelectTopThreeQuestionBean>> getTopThreeQuestion(@Query("type") int type,
                                                                       @Query("classLogDetailId") int classLogDetailId);

    //查看本次限时训练结果
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/afterClass/resultReport")
    Flowable<Response<TestsReportBean>> getResultReport(@Query("type") int type,
                                                        @Query("classLogDetailId") int classLogDetailId);

    /**
     * A GET that returns a list of RewardGetBean for one practice. Both type and practiceId are
     * primitive ints, so both always appear in the query string, a zero included. Like most GETs
     * here, it sends max-age=0 so a cached copy is not reused without checking.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/practice/reward/receive")
    Flowable<Response<List<RewardGetBean>>> receiveReward(@Query("type") int type,
                                                          @Query("practiceId") int practiceId);

    //开始答题
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/afterClass/startAnswer")
    Flowable<Response<Long>> startAnswer(@Query("practiceId") int practiceId,
                                         @Query("type") int type);

    //交卷
    @FormUrlEncoded
    @Headers({"Cache-Control: public, max-age=0"})
    @POST("parent/afterClass/submitAnswerAll")
    Flowable<Response<SubmitAnswerAllBean>> submitAnswerAll(@Field("practiceId") int practiceId,
                                                            @Field("type") int type,
                                                            @Field("timeConsuming") Long timeConsuming);


    //获取答题卡列表
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/afterClass/questionList")
    Flowable<Response<AnswerCardBean>> getQuestionList(@Query("practiceId") int practiceId,
                                                       @Query("type") int type);

    //提交答案
    @FormUrlEncoded
    @POST("parent/afterClass/submitAnswerOne")
    Flowable<Response<AnswerCardBean>> submitAnswerOne(@Field("practiceId") int practiceId,
                                                      @Field("questionId") int questionId,
                                                      @Field("answer") String answer,
                                                      @Field("pictures") String pictures,
                                                      @Field("timeConsuming") long timeConsuming,
                                                      @Field("type") int type);

    /**
     * 课后练 课后练报告 -报告历史记录
     * */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/afterClass/historyAnswer")
    Flowable<Response<AfterClassHistoryAnswerBean>> getHistoryAnswer(@Query("classLogDetailId") int classLogDetailId,
                                                                     @Query("type") int type);

    /**
     * 课后练 限时训练 课后练报告 -报告历史记录-查看本次报告中的答案
     * */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/afterClass/historyAnswerDetail")
    Flowable<Response<List<LimitAnswerBean>>> getHistoryAnswerDetail(@Query("type") int type,
                                                                     @Query("classLogDetailId") int classLogDetailId);


    /**
     * 课后练 限时训练
     * 获取答案
     * */
    @GET("parent/limitTime/limitAnswer")
    Flowable<Response<List<LimitAnswerBean>>> getLimitAnswer(@Query("limitId") int weakPointId,
                                                             @Query("schoolId") int phaseId,
                                                             @Query("gradeId") int gradeId,
                                                             @Query("classId") int classId,
                                                             @Query("stuId") int stuId);



    //查看讲题
    @FormUrlEncoded
    @POST("parent/limitTime/selectVideoByQuestion")
    Flowable<Response<List<MinClassBean>>> selectVideoByQuestion(@Field("questionId") int questionId);


    /**
     * 课后练 限时训练
     * 获取本次答案的视频
     * */
    @FormUrlEncoded
    @POST("parent/limitTime/selectLimitStuVideo")
    Flowable<Response<List<MinClassBean>>> selectLimitStuVideo(@Field("limitId") int weakpointId,
                                                               @Field("classId") int classId,
                                                               @Field("stuId") int stuId);

    /**
     * 下载日志上报
     * */
    @FormUrlEncoded
    @POST("specialLimitDownloadLog/downloadCallBackNew")
    Flowable<Response<Object>> downloadCallBack(@Field("practiceIdAndClassIdStr") String practiceIdStr,
                                                @Field("stuId") long stuId,
                                                @Field("type") int type);

}
