/*
 * Retrofit declarations for the preview feature, grouped by path prefix. The
 * parent/beforeClass/preview calls identify a preview by previewId and often videoId. The
 * parent/publicSchool/preview calls identify it by treeId, usually with stuId and classId, plus an
 * optional query map for extra parameters. The parent/preview calls mix previewId and treeId keys.
 * Each method returns a Flowable of the library's Response wrapper. Most of them send a
 * Cache-Control header, but the analysis, wrong-question, public-answer and startAnswer calls do
 * not.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.main.TimeRangeBean;
import com.pelnoren.topstudent.bean.preview.ClassBeforeSubjectListBean;
import com.pelnoren.topstudent.bean.preview.MyPreviewBean;
import com.pelnoren.topstudent.bean.preview.PracticePage;
import com.pelnoren.topstudent.bean.preview.PreviewFilterBean;
import com.pelnoren.topstudent.bean.preview.PreviewHistoryBean;
import com.pelnoren.topstudent.bean.preview.PreviewHomeBean;
import com.pelnoren.topstudent.bean.preview.PreviewKnowledgeBean;
import com.pelnoren.topstudent.bean.preview.PreviewVideoBean;
import com.pelnoren.topstudent.bean.preview.PreviewVideoBean2;
import com.pelnoren.topstudent.bean.preview.SubsectionBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The header "Cache-Control: public, max-age=0" asks any HTTP cache for a response no older than
 * zero seconds, so a stored copy must be revalidated with the server before it is used.
 */
public interface PreviewApi {
    /**
     * status is sent as a decimal query value, and each entry of info is appended as a further
     * query parameter; an empty map adds nothing.
     */
    @GET("parent/beforeClass/preview/subjectList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<ClassBeforeSubjectListBean>> getSubjectList(@Query("status") int status, @QueryMap Map<String,String> info);

    @GET("parent/preview/accessHomePage")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewHomeBean>> getHomePage();

    @GET("parent/publicSchool/preview/searchTree")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<PreviewFilterBean>>> getSearchTree();

    /**
     * Each int becomes a query parameter, with current sent as currentProgress and duration as
     * videoLength, so the Java and wire names differ. isHistory is an int, not a boolean, and goes
     * out as its decimal value, for example isHistory=1.
     */
    @GET("parent/preview/playVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> playVideo(@Query("videoId") int videoId, @Query("currentProgress") int current, @Query("videoLength") int duration, @Query("previewId") int previewId, @Query("isHistory") int isHistory);

    @GET("parent/beforeClass/preview/searchList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<TimeRangeBean>>> searchList();

    /**
     * Sends no Cache-Control header, unlike most of its neighbours. The reply body is unwrapped as
     * a Long.
     */
    @GET("parent/preview/startAnswer")
    Flowable<Response<Long>> startAnswer(@Query("previewId") int previewId, @Query("stuId") int stuId, @Query("classId") int classId);

    @GET("parent/preview/questionAnalysis")
    Flowable<Response<QuestionBankBean>> getQuestionAnalysis(@Query("previewId") int previewId, @Query("questionId") int questionId);

    @GET("parent/preview/previewVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewVideoBean>> getPreviewVideo(@Query("previewId") int previewId);

    /**
     * FormUrlEncoded with FieldMap sends every map entry as a form field in the POST body rather
     * than in the URL. Retrofit rejects a null key or value in that map.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: public, max-age=0")
    @POST("parent/preview/answerQuestion")
    Flowable<Response<AnswerCardBean>> answerQuestion(@FieldMap Map<String, String> info);

    /**
     * This public-school detail call identifies the item by stuId and knowledgeId, while
     * getBeforeClassPreviewDetail returns the same PreviewVideoBean2 type from previewId alone.
     */
    @GET("parent/publicSchool/preview/previewDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewVideoBean2>> getPreviewDetail(@Query("stuId") int stuId, @Query("knowledgeId") int knowledgeId);

    @GET("parent/publicSchool/preview/knowledgeDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewVideoBean>> getKnowledgeDetail(@Query("stuId") int stuId, @Query("knowledgeId") int knowledgeId);

    /**
     * The beforeClass finish call identifies the preview by all four of stuId, classId, previewId
     * and videoId, the same set that getQuestionList sends.
     */
    @GET("parent/beforeClass/preview/donePreview")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> donePreview(@Query("stuId") int stuId, @Query("classId") int classId, @Query("previewId") int previewId, @Query("videoId") int videoId);

    /**
     * The public-school counterpart of answerQuestion, with the same form encoding and result type
     * but a different path.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: public, max-age=0")
    @POST("parent/publicSchool/preview/answerQuestion")
    Flowable<Response<AnswerCardBean>> answerPublicQuestion(@FieldMap Map<String, String> info);

    /**
     * The fixed ids go out as named query parameters and info adds any others. If info repeats a
     * name such as treeId, both values are sent.
     */
    @GET("parent/publicSchool/preview/donePreview")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> donePublicPreview(@Query("stuId") int stuId, @Query("classId") int classId, @Query("treeId") int treeId, @QueryMap Map<String,String> info);

    @GET("parent/beforeClass/preview/questionList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getQuestionList(@Query("stuId") int stuId, @Query("classId") int classId, @Query("previewId") int previewId, @Query("videoId") int videoId);

    @GET("parent/beforeClass/preview/answers")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<LimitAnswerBean>>> getAnswers(@Query("previewId") int previewId, @Query("videoId") int videoId);

    /**
     * The boolean goes out as "true" or "false" under the name complete, not isRefresh.
     */
    @GET("parent/preview/accessSubsectionMyPreview")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SubsectionBean>> getSubsectionMyPreview(@Query("treeId") int treeId, @Query("complete") boolean isRefresh);

    @GET("parent/publicSchool/preview/index")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewHistoryBean>> getPublicIndex();

    /**
     * All filtering and paging for this list come from info, since the signature fixes no
     * parameters.
     */
    @GET("parent/beforeClass/preview/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PracticePage>> getPreviewList(@QueryMap Map<String,String> info);

    /**
     * The public-school version of playVideo: it has the same renamed progress and length
     * parameters, but identifies the item by treeId and stuId instead of previewId and isHistory.
     */
    @GET("parent/publicSchool/preview/recordVideo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> recordVideo(@Query("videoId") int videoId, @Query("currentProgress") int current, @Query("videoLength") int duration, @Query("treeId") int treeId, @Query("stuId") int stuId);

    @GET("parent/publicSchool/preview/questionAnalysis")
    Flowable<Response<QuestionBankBean>> getPublicQuestionAnalysis(@Query("treeId") int treeId, @Query("questionId") int questionId);

    @GET("parent/beforeClass/preview/previewDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewVideoBean2>> getBeforeClassPreviewDetail(@Query("previewId") int previewId);

    @GET("parent/beforeClass/preview/wrongQuestionList")
    Flowable<Response<List<QuestionBankBean>>> getWrongQuestionList(@Query("previewId") int previewId, @Query("videoId") int videoId);

    /**
     * Sends no Cache-Control header. treeId is fixed while any further filter comes from info.
     */
    @GET("parent/publicSchool/preview/answers")
    Flowable<Response<List<LimitAnswerBean>>> getPublicAnswers(@Query("treeId") int treeId, @QueryMap Map<String,String> info);

    @GET("parent/preview/accessSubsection")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<SubsectionBean>> getSubsection(@Query("treeId") int treeId);

    @GET("parent/publicSchool/preview/wrongQuestionList")
    Flowable<Response<List<QuestionBankBean>>> getPublicWrongQuestionList(@Query("treeId") int treeId, @QueryMap Map<String,String> info);

    @GET("parent/beforeClass/preview/historyPreviewList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PracticePage>> getHistoryPreviewList(@QueryMap Map<String,String> info);

    @GET("parent/preview/myPreview")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<MyPreviewBean>> getMyPreview();

    /**
     * This call identifies the request by the same ids as donePublicPreview, so a caller can pass
     * the same info map to both.
     */
    @GET("parent/publicSchool/preview/questionList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getPublicQuestionList(@Query("stuId") int stuId, @Query("classId") int classId, @Query("treeId") int treeId, @QueryMap Map<String,String> info);

    /**
     * The three ints are sent as grade, textbook and volume query values, and no student or tree
     * id is included.
     */
    @GET("parent/publicSchool/preview/knowledgeList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PreviewKnowledgeBean>> getKnowledgeList(@Query("grade") int grade, @Query("textbook") int textbook, @Query("volume") int volume);
}
