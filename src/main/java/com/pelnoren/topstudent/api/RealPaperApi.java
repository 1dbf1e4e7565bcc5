/*
 * Retrofit declarations for real-paper practice, plus a few wrong-question video calls, each
 * returning an RxJava Flowable of the shared Response wrapper with its payload type set per call.
 * Every GET here, and the like-count POST, sends Cache-Control max-age=0, which asks any cache for
 * a response no older than zero seconds. Paper answers go up as a caller-built RequestBody through
 * @Body, so the caller chooses its content type and encoding. The paper list instead takes a
 * string map whose entries each become a query parameter; Retrofit rejects a null key or value in
 * that map. The three deep-analysis stages are each keyed by the same stuId and paperId pair.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean1;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean2;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean3;
import com.pelnoren.topstudent.bean.paper_train.PaperBigVipBean;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainAnswerCardBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainListItemDetail;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainReportBean;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paper, subject and test-site ids are longs, while student ids and the answer-record id are ints.
 * The error-video calls differ: recording progress takes a long videoId, while unlocking and
 * liking take an int one.
 */
public interface RealPaperApi {
    //试卷练习首页
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/index")
    Flowable<Response<List<LearningHomeBean>>> getLearningHome(@Query("subjectId") long subjectId);

    //试卷列表
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/paperList")
    Flowable<Response<PaperTrainListBean>> getPaperTrainList(@QueryMap Map<String,String> mapData);

    //试卷详情
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/getRealPaperDetails")
    Flowable<Response<PaperTrainListItemDetail>> getRealPaperDetail(@Query("realPracticePaperId") long realPracticePaperId);

    //试卷答题卡
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/questionList")
    Flowable<Response<PaperTrainAnswerCardBean>> getPaperAnswerCardList(@Query("paperId") long paperId);


    //试卷提交
    @POST("parent/real/practice/answerQuestion")
    Flowable<Response<PaperTrainAnswerCardBean>> sumbitPaperAnswerCard(@Body RequestBody body);


    //试卷提交完成
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/commitPaper")
    Flowable<Response<Boolean>> commitExamPaper(@Query("answerRecordId") int paperRecordId);

    /**
     * Report for one paper, keyed by the same long paperId that the answer-card and answer-detail
     * calls take. It carries no student or answer-record id.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/generalLearningAnalysis")
    Flowable<Response<PaperTrainReportBean>> getPaperReport(@Query("paperId") long paperId);

    //试卷答题详情
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/answerDetail")
    Flowable<Response<PaperTrainAnswerCardBean>> getPaperResultDetail(@Query("paperId") long paperId,
                                               @Query("type") int type);


    //点赞
    @FormUrlEncoded
    @Headers({"Cache-Control: public, max-age=0"})
    @POST("parent/real/practice/addLikeCount")
    Flowable<Response<Object>> addLikeCount(@Field("realPracticePaperId") long realPracticePaperId);

    //大会员信息
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/getBigVipInfo")
    Flowable<Response<PaperBigVipBean>> getBigVipInfo(@Query("paperId") long paperId);

    //一阶段深度学习分析
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/firstDeepLearningAnalysis")
    Flowable<Response<PaperAnalysisPlusBean1>> firstDeepLearningAnalysis(@Query("stuId") int stuId,
                                                                         @Query("paperId") long paperId);

    //二阶段深度学习分析
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/secondDeepLearningAnalysis")
    Flowable<Response<PaperAnalysisPlusBean2>> secondDeepLearningAnalysis(@Query("stuId") int stuId,
                                                                          @Query("paperId") long paperId);

    //三阶段深度学习分析
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/thirdDeepLearningAnalysis")
    Flowable<Response<PaperAnalysisPlusBean3>> thirdDeepLearningAnalysis(@Query("stuId") int stuId,
                                                                         @Query("paperId") long paperId);

    //报告解锁接口
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/unlockDeepAnalysis")
    Flowable<Response<Object>> unlockDeepAnalysis(@Query("paperId") long paperId,
                                                  @Query("type") int type);

    //试卷解锁接口
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/unlockPaper")
    Flowable<Response<Object>> unlockPaper(@Query("paperId") long paperId,
                                           @Query("type") int type);

    //巩固视频列表
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/pointsCheats")
    Flowable<Response<VideoListBean>> getPointsCheats(@Query("paperId") long paperId,
                                                      @Query("testSiteId") long testSiteId,
                                                      @Query("abilityName") String abilityName);

    /**
     * Same endpoint name and VideoListBean payload as getPointsCheats, but under the
     * wrong-question path and keyed by a wrong-question id instead of a paper id. Retrofit drops a
     * null abilityName from the query, while the two long ids are primitives and are always sent.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/wrongQuestion/pointsCheats")
    Flowable<Response<VideoListBean>> pointsCheats(@Query("testSiteId") long testSiteId,
                                                   @Query("abilityName") String abilityName,
                                                   @Query("wrongQuestionId") long wrongQuestionId);

    /**
     * Both ids are primitive longs, so each is always written into the query, a zero included. The
     * result is a single tree bean, not a list.
     */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/searchTree")
    Flowable<Response<PaperSearchTreeBean>> getPaperSearchTree(@Query("paperTypeId") long paperTypeId,
                                                               @Query("subjectId") long subjectId);

    /**
     * 更新错题视频观看
     * playbackProgress 讲题视频观看进度
     * videoTime 讲题视频总时长
     * videoId 讲题视频id
     * */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/recordErrorVideo")
    Flowable<Response<Object>> recordErrorVideo(@Query("playbackProgress") long playbackProgress,
                                                      @Query("videoTime") int videoTime,
                                                      @Query("videoId") long videoId);

    /**
     * 错题 解锁讲题视频
     * */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/unlockErrorVideo")
    Flowable<Response<Integer>> unlockErrorVideo(@Query("type") int type,
                                                    @Query("videoId") int videoId);

    /**
     * 错题  发送点赞
     * */
    @Headers({"Cache-Control: public, max-age=0"})
    @GET("parent/real/practice/likeErrorVideo")
    Flowable<Response<Object>> likeErrorVideo(@Query("videoId") int videoId);



}
