/*
 * Retrofit declarations for special training under parent/special, covering answers, wrong
 * questions, full analysis, top-three questions, limited videos and the training list. The GET
 * calls put their ints in the query string. The two FormUrlEncoded POSTs send specialId, classId
 * and stuId as form fields in the body. No method here sets a Cache-Control header.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.limit_time_train.SelectTopThreeQuestionBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SpecialApi {
    /**
     * Five ints (specialId, schoolId, gradeId, classId and stuId) are each sent as a separate
     * query parameter.
     */
    @GET("parent/special/specialAnswer")
    Flowable<Response<List<LimitAnswerBean>>> getSpecialAnswers(@Query("specialId") int specialId, @Query("schoolId") int schoolId, @Query("gradeId") int gradeId, @Query("classId") int classId, @Query("stuId") int stuId);

    /**
     * Keyed only by classLogDetailId rather than by specialId and stuId.
     */
    @GET("parent/special/wrongQuestionList")
    Flowable<Response<List<QuestionBankBean>>> getSpecialWrongQuestions(@Query("classLogDetailId") int classLogDetailId);

    /**
     * The path spells "TopTree" while the method says "Three".
     */
    @FormUrlEncoded
    @POST("parent/special/selectTopTreeQuestion")
    Flowable<Response<SelectTopThreeQuestionBean>> selectTopThreeQuestion(@Field("specialId") int specialId, @Field("classId") int classId, @Field("stuId") int stuId);

    @GET("parent/special/allAnalysis")
    Flowable<Response<QuestionBankBean>> getAllAnalysis(@Query("questionId") int questionId, @Query("stuId") int stuId);

    @FormUrlEncoded
    @POST("parent/special/selectLimitStuVideo")
    Flowable<Response<List<MinClassBean>>> selectLimitStuVideo(@Field("specialId") int specialId, @Field("classId") int classId, @Field("stuId") int stuId);

    /**
     * The student's special trainings of one status (1 finished, 2 unfinished), page by page
     * from 1.
     */
    @GET("parent/special/specialList")
    Flowable<Response<List<LimitTimeTrainBean>>> getSpecialList(@Query("status") int status, @Query("pageSize") int pageSize, @Query("page") int page);

}
