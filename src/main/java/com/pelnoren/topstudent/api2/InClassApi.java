/*
 * Declares the Retrofit service for the online class area: timetables, courses and bookings, class
 * ranks, self-learning records, notes and drafts, rewards and exchanges, practice lists, messages
 * and free VIP. Each method maps one endpoint and returns a Flowable of the shared Response
 * wrapper, with the payload type named in its generic. Nothing is sent until a caller subscribes.
 * Many calls identify the student by stuId and a source string, and many merge extra filters
 * through a QueryMap. The interface holds no state and needs no call order.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.PageBaseBean2;
import com.pelnoren.topstudent.bean.inclass.BigTeacherInfoBean;
import com.pelnoren.topstudent.bean.inclass.BookVipCourseBean;
import com.pelnoren.topstudent.bean.inclass.ClassUrlBean;
import com.pelnoren.topstudent.bean.inclass.ExchangeRecordItemBean;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.inclass.InClassChangeClassBean;
import com.pelnoren.topstudent.bean.inclass.InClassClickStatusBean;
import com.pelnoren.topstudent.bean.inclass.InClassMessageBean;
import com.pelnoren.topstudent.bean.inclass.InClassNoteDraftCountBean;
import com.pelnoren.topstudent.bean.inclass.InClassNoteDraftDetailBean;
import com.pelnoren.topstudent.bean.inclass.InClassPracticeAnalysisBean;
import com.pelnoren.topstudent.bean.inclass.InClassQuestionRecordBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyDetailRankBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyFilterBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyRecordBean;
import com.pelnoren.topstudent.bean.inclass.InClassSubscribeBean;
import com.pelnoren.topstudent.bean.inclass.MyCourseBean;
import com.pelnoren.topstudent.bean.inclass.RewardDetailBean;
import com.pelnoren.topstudent.bean.inclass.RewardExchangeItemBean;
import com.pelnoren.topstudent.bean.inclass.RewardRecordItemBean;
import com.pelnoren.topstudent.bean.inclass.VipCardClassBean;
import com.pelnoren.topstudent.bean.vip.FreeVipInfoBean;
import com.pelnoren.topstudent.bean.vip.FreeVipReceiveBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InClassApi {
    /**
     * 学生信息录入
     */
    @FormUrlEncoded
    @POST("parent/user/updateStudentName")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<InClassMessageBean>> updateStudentName(@Field("stuId") long stuId, @Field("stuName") String stuName);

    /**
     * 获取时间表页面信息
     */
    @GET("parent/online/class/timetable/info")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassStudyBean>> getTimetableInfo(@Query("stuId") long stuId, @Query("source") String source,
                                                          @QueryMap Map<String, Object> paramMap);

    /**
     * 获取时间表筛选条件
     */
    @GET("parent/online/class/searchCondition")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassStudyFilterBean>> getTimetableSearchCondition(@Query("stuId") long stuId, @Query("source") String source);

    /**
     * 检测是否满足足够参与时长，发放互动奖励
     */
    @GET("parent/endedSelfLearningRoom/checkTotalOnlineDurationReward")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassStudyFilterBean>> checkTotalOnlineDurationReward(@Query("stuId") long stuId);

    /**
     * 获取时间表列表
     */
    @GET("parent/online/class/timetable")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<PageBaseBean2<InClassStudyBean>>> getTimetableList(@Query("stuId") long stuId, @Query("source") String source,
                                                          @QueryMap Map<String, Object> paramMap);

    /**
     * 获取兑换纪录
     */
    @GET("parent/endedSelfLearningRoom/getStudentExchangeRecord")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<PageBaseBean2<ExchangeRecordItemBean>>> getExchangeRecord(@Query("stuId") long stuId, @Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 获取奖励榜
     */
    @GET("classRank/rewardRank")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassStudyDetailRankBean>>> getRewardRank(@Query("stuId") long stuId, @Query("source") String source,
                                                                       @QueryMap Map<String, Object> paramMap);

    /**
     * 获取课程分页列表
     */
    @GET("student/course/listPage")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<PageBaseBean2<InClassStudyBean>>> getCourseListPage(@Query("stuId") long stuId, @Query("source") String source,
                                                          @QueryMap Map<String, Object> paramMap);

    /**
     * 获取获奖详情
     */
    @GET("classRank/rewardDetail")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<RewardDetailBean>> getRewardDetail(@Query("source") String source, @Query("stuId") long stuId,
                                                         @Query("timetableTaskId") long timetableTaskId);

    /**
     * 获取互动榜
     */
    @GET("classRank/interactiveRank")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassStudyDetailRankBean>>> getInteractiveRank(@Query("stuId") long stuId, @Query("source") String source,
                                                                            @QueryMap Map<String, Object> paramMap);

    /**
     * 获取点赞榜
     */
    @GET("classRank/likeRank")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassStudyDetailRankBean>>> getLikeRank(@Query("stuId") long stuId, @Query("source") String source,
                                                                            @QueryMap Map<String, Object> paramMap);

    /**
     * 获取答题榜
     */
    @GET("classRank/answerQuestionRank")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassStudyDetailRankBean>>> getAnswerQuestionRank(@Query("stuId") long stuId, @Query("source") String source,
                                                                            @QueryMap Map<String, Object> paramMap);

    /**
     * 获取自学记录
     */
    @GET("parent/endedSelfLearningRoom/getStudentSelfLearningRecordNew")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassStudyRecordBean>>> getSelfLearningRecord(@Query("stuId") long stuId, @Query("source") String source,
                                                       @QueryMap Map<String, Object> paramMap);

    /**
     * 获取课后练习列表
     */
    @GET("practice/showPracticeList")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassPracticeAnalysisBean>>> getPracticeList(@Query("stuId") long stuId, @Query("source") String source,
                                                            @QueryMap Map<String, Object> paramMap);

    /**
     * 获取课后练习列表详情
     */
    @GET("practice/showPracticeListDetail")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<QuestionBankBean>>> getPracticeListDetail(@Query("stuId") long stuId, @Query("source") String source,
                                                 @QueryMap Map<String, Object> paramMap);

    /**
     * 获取草稿和笔记的数量
     */
    @GET("parent/endedSelfLearningRoom/getNotesAndDraftCount")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassNoteDraftCountBean>> getNotesAndDraftCount(@Query("stuId") long stuId, @Query("source") String source,
                                                    @QueryMap Map<String, Object> paramMap);

    /**
     * 获取草稿和笔记列表
     */
    @GET("parent/endedSelfLearningRoom/getNotesAndDraft")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassNoteDraftDetailBean>>> getNotesAndDraft(@Query("stuId") long stuId, @Query("source") String source,
                                                      @QueryMap Map<String, Object> paramMap);

    /**
     * 上传笔记
     */
    @FormUrlEncoded
    @POST("parent/endedSelfLearningRoom/uploadNotes")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassNoteDraftCountBean>> uploadNotes(@Field("stuId") long stuId, @Field("source") String source,
                                                    @Field("timetableTaskId") long timetableTaskId,
                                                    @Field("status") int status, @Field("pictures") String pictures);

    /**
     * 获取提问记录
     */
    @GET("parent/endedSelfLearningRoom/getStudentAnswerAskRecord")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassQuestionRecordBean>> getAnswerAskRecord(@Query("stuId") long stuId, @Query("source") String source,
                                                    @QueryMap Map<String, Object> paramMap);

    /**
     * 获取老师排名信息
     */
    @GET("parent/endedSelfLearningRoom/getAskRecordTeacherSort")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<Integer>>> getAskRecordTeacherSort(@Query("timetableTaskId") long timetableTaskId);

    /**
     * 获取奖励记录
     */
    @GET("parent/endedSelfLearningRoom/getStudentRewardRecord")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<PageBaseBean2<RewardRecordItemBean>>> getRewardRecord(@Query("stuId") long stuId, @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);

    /**
     * 获取兑换清单
     */
    @GET("parent/endedSelfLearningRoom/rewardExchangeList")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<RewardExchangeItemBean>>> getRewardExchangeList(@Query("stuId") long stuId);

    /**
     * 兑换
     */
    @FormUrlEncoded
    @POST("parent/endedSelfLearningRoom/rewardExchange")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<RewardExchangeItemBean>>> rewardExchange(@Field("stuId") long stuId, @Field("giftId") long giftId,
                                                       @Field("exchangeTimes") int exchangeTimes);

    /**
     * 获取课程详情
     */
    @GET("student/course/info")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassStudyBean>> getCourseInfo(@Query("stuId") long stuId, @Query("source") String source,
                                                       @QueryMap Map<String, Object> paramMap);

    /**
     * 获取学生课程筛选条件
     */
    @GET("student/course/searchCondition")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassStudyFilterBean>> getStudentCourseSearchCondition(@Query("stuId") long stuId, @Query("source") String source);

    /**
     * 获取在线课堂地址
     */
    @GET("gameVersion/getOnlineClassUrl")
    @Headers({"Cache-Control: public, max-age=0"})
    Flowable<Response<ClassUrlBean>> getOnlineClassUrl();

    /**
     * 获取可以修改的课程
     */
    @GET("student/course/canBookCourse")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassChangeClassBean>>> getCanBookCourses(@Query("source") String source, @Query("courseId") long courseId);

    /**
     * 调换课程
     */
    @GET("student/course/changeCourse")
    @Headers({"Cache-Control: public, max-age=0","baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<Object>> changeCourse(@Query("source") String source, @Query("stuId") long stuId, @Query("oldCourseId") long oldCourseId,
                                                            @Query("newCourseId") long newCourseId);

    /**
     * 获取已预订的课程
     */
    @GET("student/course/bookedCourse")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassChangeClassBean>>> getBookedCourses(@Query("source") String source, @Query("stuId") long stuId);

    /**
     * 获取课程大纲
     */
    @GET("course/syllabus")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<String>>> getSyllabus(@Query("source") String source, @Query("courseType") int courseType,
                                       @Query("gradeId") Integer gradeId, @Query("subjectId") Integer subjectId);

    /**
     * 获取老师列表
     */
    @GET("course/teachers")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<BigTeacherInfoBean>>> getTeachers(@Query("source") String source, @Query("courseType") int courseType,
                                                   @Query("gradeId") Integer gradeId, @Query("subjectId") Integer subjectId,
                                                   @Query("weekDay") String weekDay);

    /**
     * 获取系列课
     */
    @GET("course/queryCourse")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<VipCardClassBean>>> queryCourse(@Query("source") String source, @Query("stuId") long stuId,
                                                     @Query("courseType") int courseType, @Query("gradeId") Integer gradeId,
                                                     @Query("subjectId") Integer subjectId, @Query("teacherId") Integer teacherId);

    /**
     * 获取课程筛选条件
     */
    @GET("course/searchCondition")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassSubscribeBean>> getCourseSearchCondition(@Query("source") String source, @Query("stuId") long stuId,
                                               @Query("courseType") int courseType);

    /**
     * 获取课程类型
     */
    @GET("course/courseTypes")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<FilterBeanCommon>>> getCourseTypes(@Query("source") String source);

    /**
     * 预订课程
     */
    @GET("student/course/buyCourse")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<Object>> buyCourse(@Query("source") String source, @Query("stuId") long stuId,
                                        @Query("timetableTaskId") long timetableTaskId);

    /**
     * 取消预订的课程
     */
    @FormUrlEncoded
    @POST("course/cancelCourse")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<Object>> cancelCourse(@Field("stuId") long stuId, @Field("id") long id);

    /**
     * 学生点击，返回点击状态
     */
    @GET("student/click/do")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassClickStatusBean>> getClickStatus(@Query("source") String source, @Query("stuId") long stuId,
                                        @Query("timetableTaskId") long timetableTaskId);

    /**
     * 获取免费vip信息
     */
    @GET("superVipOrder/studentFreeVipInfo")
    @Headers({"Cache-Control: public, max-age=0"})
    Flowable<Response<FreeVipInfoBean>> getFreeVipInfo(@Query("stuId") long stuId);

    /**
     * 预订vip课程
     */
    @GET("course/bookVipCourse")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<BookVipCourseBean>> bookVipCourse(@Query("source") String source, @Query("stuId") long stuId,
                                            @Query("cardType") int cardType, @Query("courseId") long id);

    /**
     * 获取历史留言
     */
    @GET("student/course/historyLeave")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<InClassMessageBean>>> getHistoryLeave(@Query("source") String source, @Query("stuId") long stuId,
                                                        @Query("timetableTaskId") long timetableTaskId);

    /**
     * 留言
     */
    @FormUrlEncoded
    @POST("student/course/leaveMessage")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<InClassMessageBean>> leaveMessage(@FieldMap Map<String, Object> paramMap);

    /**
     * 领取免费vip
     */
    @GET("course/receiveFreeVip")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<FreeVipReceiveBean>> receiveFreeVip(@Query("source") String source, @Query("stuId") long stuId);

    /**
     * 获取我有的课程列表
     */
    @GET("course/myCourseList")
    @Headers({"Cache-Control: public, max-age=0", "baseUrl:https://classroom.example/onlineClassBig/"})
    Flowable<Response<List<MyCourseBean>>> getMyCourseList(@Query("stuId") long stuId);
}
