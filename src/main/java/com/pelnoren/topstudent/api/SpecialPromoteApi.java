/*
 * Retrofit service for the special-promotion endpoints under parent/special/elevate. It covers the
 * knowledge list and detail, the chapter tree search, the VIP check per grade, the question list,
 * answer submission, answers, wrong questions, the result report, preview completion, unlocking,
 * and video view records and likes. A tree id, a practice id and a practice type link these calls,
 * so values returned by one call can be passed to the next. All sixteen methods return a Flowable
 * of the library's Response and send Cache-Control: public, max-age=0, which under HTTP asks
 * caches to revalidate instead of serving a stored copy. submitAnswer is the only POST; it sends
 * each entry of its map as a form field.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.special_promote.CheckGradeVipBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeDetailBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeLevelBean;
import com.pelnoren.topstudent.bean.special_promote.SearchTreeBean;
import com.pelnoren.topstudent.bean.special_promote.SpecialPromoteAnalysisBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The declarations only describe requests: with Retrofit's RxJava adapter a call runs each time
 * its Flowable is subscribed, not when the method is invoked. Parameters declared as boxed Integer
 * are optional, because Retrofit leaves out a query parameter whose value is null. This applies to
 * practiceId in getQuestionList, to season, grade and subject in getKnowledgeList, and to subject
 * in searchTree. unlock and unlockWithBuyType use the same path; the second adds buyType and
 * gradeName. Both send their first argument under the query name treeId.
 */
public interface SpecialPromoteApi {


    /**
     * 提交作业
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("parent/special/elevate/answerQuestion")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> submitAnswer(@FieldMap Map<String, String> map);

    /**
     * 检测年级是否为VIP
     *
     * @param grand
     * @return
     */
    @GET("parent/special/elevate/checkGradeVip")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<CheckGradeVipBean>> checkGradeVip(@Query("stuId") long stuId, @Query("gradeName") String grand);


    /**
     * 获取试卷
     */
    @GET("parent/special/elevate/questionList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getQuestionList(@Query("practiceType") int type, @Query("treeId") int treeId, @Query("practiceId") Integer examOnlineId);

    /**
     * 记录错题视频
     *
     * @return
     */
    @GET("parent/special/elevate/recordErrorVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> recordErrorVideo(@Query("stuId") int stuId, @Query("videoId") long videoId, @Query("treeId") long treeId, @Query("practiceId") long practiceId, @Query("playbackProgress") int playbackProgress, @Query("videoTime") int videoTime);


    /**
     * 错题视频点赞
     *
     * @return
     */
    @GET("parent/special/elevate/likeErrorVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> likeErrorVideo(@Query("stuId") long stuId, @Query("videoId") long videoId);


    /**
     * 重点知识详情
     *
     * @param knowledgeId
     * @return
     */
    @GET("parent/special/elevate/knowledgeDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<KnowledgeDetailBean>> getKnowledgeDetail(@Query("knowledgeId") int knowledgeId);


    /**
     * 激活专项提升
     *
     * @param orderId
     * @return
     */
    @GET("parent/special/elevate/unlock")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> unlock(@Query("treeId") int orderId, @Query("type") int type);

    /**
     * 激活专项提升
     *
     * @param orderId
     * @return
     */
    @GET("parent/special/elevate/unlock")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> unlockWithBuyType(@Query("treeId") int orderId, @Query("type") int type, @Query("buyType") int buyType, @Query("gradeName") String gradeName);


    /**
     * 视频点赞
     *
     * @return
     */
    @GET("parent/special/elevate/likeVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> likeVideo(@Query("stuId") long stuId, @Query("videoId") long videoId);


    /**
     * 获取错题列表
     *
     * @param treeId
     * @return
     */
    @GET("parent/special/elevate/wrongQuestionList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<QuestionBankBean>>> getWrongQuestionList(@Query("treeId") long treeId);


    /**
     * 记录看视频行为
     *
     * @return
     */
    @GET("parent/special/elevate/recordVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> recordVideo(@Query("stuId") int stuId, @Query("videoId") long videoId, @Query("treeId") long treeId, @Query("practiceId") long practiceId, @Query("playbackProgress") long playbackProgress, @Query("videoTime") int videoTime);

    /**
     * 完成预习
     *
     * @param treeId
     * @param previewId
     * @return
     */
    @GET("parent/special/elevate/donePreview")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> finishPreview(@Query("stuId") int stuId, @Query("treeId") long treeId, @Query("practiceId") long previewId, @Query("practiceType") int type);


    /**
     * 获取知识点
     *
     * @return
     */
    @GET("parent/special/elevate/knowledgeList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<KnowledgeLevelBean>> getKnowledgeList(@Query("season") Integer season, @Query("grade") Integer grade, @Query("subject") Integer subject);


    /**
     * 查找章节树
     *
     * @param subject
     * @return
     */
    @GET("parent/special/elevate/searchTree")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SearchTreeBean>> searchTree(@Query("subject") Integer subject);


    /**
     * 获取答案
     *
     * @return
     */
    @GET("parent/special/elevate/answers")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getAnswers(@Query("treeId") long treeId, @Query("practiceId") long homeworkId, @Query("practiceType") int type);


    /**
     * 学习报告
     *
     * @param treeId
     * @return
     */
    @GET("parent/special/elevate/resultReport")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SpecialPromoteAnalysisBean>> getResultReport(@Query("stuId") long stuId, @Query("treeId") long treeId, @Query("practiceType") int type);


}
