/*
 * Declares the Retrofit endpoints for the wrong-question book: ranking lists, error videos,
 * collected questions, learning analysis and answering sessions. Each method returns an RxJava
 * Flowable wrapping the library Response envelope, and with Retrofit's RxJava adapter the HTTP
 * call runs only when that Flowable is subscribed. Every method except startAnswer and
 * answerQuestion sends Cache-Control: public, max-age=0, which under HTTP asks that no stored copy
 * older than zero seconds be reused. Paths are relative, so they resolve against the base URL of
 * the Retrofit instance that creates this interface.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.AnswerDetailListBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionCollectBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeSearchListBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnalysisBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnswerDetailBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookHistoryBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookHistorySubjectBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookRankBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicRankSearchBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation from the annotations, so a method's path, HTTP verb and
 * parameter names must match the server exactly; a misspelt query name is still sent, it just is
 * not recognised.
 */
public interface ExerciseApi {
    /**
     * Although this records progress, it is a GET, so all three values travel in the URL, for
     * example ?playbackProgress=1200&videoTime=300&videoId=7.
     */
    @GET("parent/wrongQuestion/recordErrorVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> recordErrorVideo(@Query("playbackProgress") long playbackProgress,
                                                @Query("videoTime") int videoTime,
                                                @Query("videoId") long videoId);


    /**
     * The type, subjectId, gradeId and starId filters are shared by the Stu and the video-watch
     * and master variants below; the variants differ only in the path and in the parent or Stu
     * prefix of the endpoint name.
     */
    @GET("parent/wrongQuestion/getNewDiligentRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getNewDiligentRankingList(@Query("type") int type,
                                                                         @Query("subjectId") int subjectId,
                                                                         @Query("gradeId") int gradeId,
                                                                         @Query("starId") int starId
                                                                         );

    /**
     * videoId is an int here but a long in recordErrorVideo, so an id above Integer.MAX_VALUE
     * cannot be passed to this call.
     */
    @GET("parent/wrongQuestion/likeErrorVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> likeErrorVideo(@Query("videoId") int videoId);


    /**
     * Takes no filters, yet returns the same WrongTopicBookRankBean as the filtered ranking calls,
     * so the same parsing code can serve both.
     */
    @GET("parent/wrongQuestion/getDiligentWrongQuestionRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getDiligentWrongQuestionRankingList();


    /**
     * Like the diligent list above, this is an unfiltered request with no query string.
     */
    @GET("parent/wrongQuestion/getVideoWatchWrongQuestionRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getVideoWatchWrongQuestionRankingList();




    /**
     * The Boolean is read from the Response envelope; callers should check the envelope before
     * unboxing, since the payload may be absent.
     */
    @GET("parent/wrongQuestion/hasRankReward")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> hasRankReward();


    /**
     * Same four int filters as getNewDiligentRankingList, sent to the Stu endpoint instead.
     */
    @GET("parent/wrongQuestion/getStuNewDiligentRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getStuNewDiligentRankingList(@Query("type") int type,
                                                                            @Query("subjectId") int subjectId,
                                                                            @Query("gradeId") int gradeId,
                                                                            @Query("starId") int starId
    );

    /**
     * Unfiltered master ranking, parsed into the shared rank bean.
     */
    @GET("parent/wrongQuestion/getMasterWrongQuestionRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getMasterWrongQuestionRankingList();



    /**
     * The Java parameter page is sent under the name pageNum; pageSize and subjectId go out as
     * given, so page 2 of 20 for subject 5 becomes ?pageNum=2&pageSize=20&subjectId=5.
     */
    @GET("wrongQuestionCollect/showCollect")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongQuestionCollectBean>> showCollect(@Query("pageNum") int page,
                                                              @Query("pageSize") int pageSize,
                                                             @Query("subjectId") long subjectId
                                                             );


    @DELETE("wrongQuestionCollect/del/{wrongQuestionListId}")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> deleteCollect(@Path("wrongQuestionListId")  long wrongQuestionListId);


//收藏考题
    @Headers("Cache-Control: public, max-age=0")
    @POST("wrongQuestionCollect/collect")
    Flowable<Response<Boolean>> collectWrongQuestion(@Query("wrongQuestionListId") long wrongQuestionListId);


    /**
     * Same filter set as the other ranking calls, for the video-watch ranking.
     */
    @GET("parent/wrongQuestion/getNewVideoWatchRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getNewVideoWatchRankingList(@Query("type") int type,
                                                                   @Query("subjectId") int subjectId,
                                                                   @Query("gradeId") int gradeId,
                                                                   @Query("starId") int starId);

    /**
     * The two ints go out as query parameters and the server's answer comes back as an Integer
     * payload.
     */
    @GET("parent/wrongQuestion/unlockErrorVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Integer>> unlockErrorVideo(@Query("type") int type,@Query("videoId") int videoId);


    /**
     * Student-side counterpart of getNewVideoWatchRankingList with identical parameters.
     */
    @GET("parent/wrongQuestion/getStuNewVideoWatchRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getStuNewVideoWatchRankingList(@Query("type") int type,
                                                                           @Query("subjectId") int subjectId,
                                                                           @Query("gradeId") int gradeId,
                                                                           @Query("starId") int starId);


    /**
     * Master ranking with the shared type, subject, grade and star filters.
     */
    @GET("parent/wrongQuestion/getNewMasterRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getNewMasterRankingList(@Query("type") int type,
                                                                       @Query("subjectId") int subjectId,
                                                                       @Query("gradeId") int gradeId,
                                                                       @Query("starId") int starId);


    /**
     * Student-side counterpart of getNewMasterRankingList with identical parameters.
     */
    @GET("parent/wrongQuestion/getStuNewMasterRankingList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookRankBean>> getStuNewMasterRankingList(@Query("type") int type,
                                                                       @Query("subjectId") int subjectId,
                                                                       @Query("gradeId") int gradeId,
                                                                       @Query("starId") int starId);


    /**
     * Takes no arguments; whatever it returns is fixed by the server, not by the caller.
     */
    @GET("parent/wrongQuestion/searchList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongQuestionHomeSearchListBean>> searchWrongQuestions();


    /**
     * Unlike hasRankReward, this returns a list of RewardGetBean, which may hold several entries.
     */
    @GET("parent/wrongQuestion/receiveReward")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RewardGetBean>>> receiveReward();



    /**
     * A parameterless lookup parsed into WrongTopicRankSearchBean.
     */
    @GET("parent/wrongQuestion/rankingListSearch")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicRankSearchBean>> searchRankingList();


    /**
     * A parameterless request for the learning-analysis subject data.
     */
    @GET("parent/wrongQuestion/getLearningAnalysisSubject")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookHistorySubjectBean>> getLearningAnalysisSubject();

    /**
     * The subjectId is an int here, whereas showCollect takes a long subjectId.
     */
    @GET("parent/wrongQuestion/getLearningAnalysisHistory")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookHistoryBean>> getLearningAnalysisHistory(@Query("subjectId") int subjectId);

    /**
     * One detail record, selected by its long answerDetailId.
     */
    @GET("parent/wrongQuestion/answerDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookAnswerDetailBean>> getAnswerDetail(@Query("answerDetailId") long answerDetailId);

    @GET("parent/wrongQuestion/answerDetailList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerDetailListBean>> getAnswerDetailList(@QueryMap Map<String, String> map);

    /**
     * Filters come only from the map, so the caller decides which parameter names are sent.
     */
    @GET("parent/wrongQuestion/getLearningAnalysis")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongTopicBookAnalysisBean>> getLearningAnalysis(@QueryMap Map<String, String> map);


    /**
     * Fetches a single wrong question by its long questionCollectionId.
     */
    @GET("parent/wrongQuestion/detail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongQuestionDetailBean>> getWrongQuestionDetail(@Query("questionCollectionId") long questionCollectionId);

    /**
     * Retrofit URL-encodes abilityName, so spaces or non-ASCII text are safe to pass; a null value
     * is left out of the query.
     */
    @GET("parent/wrongQuestion/pointsCheats")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<VideoListBean>> getPointsCheats(@Query("testSiteId") long testSiteId,
                                                      @Query("abilityName") String abilityName,
                                                      @Query("wrongQuestionId") long wrongQuestionId
    );


    /**
     * The main wrong-question list; as with the other QueryMap calls, paging and filter keys all
     * come from the caller's map.
     */
    @GET("parent/wrongQuestion/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<WrongQuestionHomeBean>> getWrongQuestionList(@QueryMap Map<String, String> map);

    /**
     * The caller builds the RequestBody, so its content type and encoding are sent unchanged; no
     * Cache-Control header is attached here.
     */
    @POST("parent/wrongQuestion/startAnswer")
    Flowable<Response<AnswerCardBean>> startAnswer(@Body RequestBody body);


    /**
     * Same body contract as startAnswer, and it returns the same AnswerCardBean type.
     */
    @POST("parent/wrongQuestion/answerQuestion")
    Flowable<Response<AnswerCardBean>> answerQuestion(@Body RequestBody body);


    /**
     * The payload is typed as plain Object, so callers must cast or convert it themselves.
     */
    @GET("parent/wrongQuestion/answerStatistics")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> getAnswerStatistics(@Query("answerRecordId") int answerRecordId);
}
