/*
 * Declares the Retrofit endpoints for the ability-level feature: exam sessions and answer
 * submission, practice and video tracking, challenge qualification, orders and refunds,
 * certificates, rankings and the wish pool. A caller gets an implementation from a Retrofit
 * instance, and each call yields a Flowable that emits the reply parsed into the shared Response
 * wrapper. Primitive int parameters are always sent. Integer query parameters left null are
 * dropped from the URL by Retrofit, so the server sees them as absent. Methods taking a FieldMap
 * or QueryMap leave the parameter names to the caller, and Retrofit rejects a null key or value in
 * those maps.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.net.response.Response;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityInfoBean;
import com.pelnoren.topstudent.bean.ability_level.AllAppellationBean;
import com.pelnoren.topstudent.bean.ability_level.BattleRankListBean;
import com.pelnoren.topstudent.bean.ability_level.CertificateRuleBean;
import com.pelnoren.topstudent.bean.ability_level.CertificateTypeBean;
import com.pelnoren.topstudent.bean.ability_level.ChallengeDetailBean;
import com.pelnoren.topstudent.bean.ability_level.ChallengeRecordBean;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.DiplomaListBean;
import com.pelnoren.topstudent.bean.ability_level.DiplomaMothListBean;
import com.pelnoren.topstudent.bean.ability_level.DiplomaSearchListBean;
import com.pelnoren.topstudent.bean.ability_level.ExamCouponsBean;
import com.pelnoren.topstudent.bean.ability_level.ExamRecordTimeListBean;
import com.pelnoren.topstudent.bean.ability_level.ExamReportBean;
import com.pelnoren.topstudent.bean.ability_level.ExamStudentSingleCertificateBean;
import com.pelnoren.topstudent.bean.ability_level.ExamStudentSynthesizeCertificateBean;
import com.pelnoren.topstudent.bean.ability_level.FutureSevenDaysTaskBean;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;
import com.pelnoren.topstudent.bean.ability_level.JoinExamBean;
import com.pelnoren.topstudent.bean.ability_level.KnowledgeInfoBean;
import com.pelnoren.topstudent.bean.ability_level.LastExamDetailBean;
import com.pelnoren.topstudent.bean.ability_level.LastTreeVideoBean;
import com.pelnoren.topstudent.bean.ability_level.LeaderBoardDetailBean;
import com.pelnoren.topstudent.bean.ability_level.LearnAnalysisBean;
import com.pelnoren.topstudent.bean.ability_level.MyAppellationBean;
import com.pelnoren.topstudent.bean.ability_level.NoMasterKnowledgeBean;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.PackageKnowledgeShowBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.bean.ability_level.RankListBean;
import com.pelnoren.topstudent.bean.ability_level.RefundAmountBean;
import com.pelnoren.topstudent.bean.ability_level.RefundInfoBean;
import com.pelnoren.topstudent.bean.ability_level.SingleTreeNodeBean;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.bean.ability_level.VideoItemBean;
import com.pelnoren.topstudent.bean.ability_level.WishTypeBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 【能力等级-考试】相关的接口
 */
public interface ExamService {

    //提交单题作答
    @FormUrlEncoded
    @POST("exam/v2/submitOneAnswer")
    Flowable<Response<AnswerCardBean>> submitOneAnswer(@FieldMap Map<String, String> params);

    //提交全部作答，调用后台批改
    @FormUrlEncoded
    @POST("exam/submitAll")
    Flowable<Response<SubmitAllBean>> submitAllAnswers(
            @Field("examType") int examType,
            @Field("studentAnswerId") int studentAnswerId,
            @Field("studentId") int studentId
    );


    //==================================================================================
    //考试列表
    @GET("exam/joinExam")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<JoinExamBean>> joinExam(@Query("treeId") int treeId, @Query("studentId") int studentId, @Query("examType") int examType);

    //考试页面
    @GET("exam/startExam")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> startExam(@Query("treeId") int treeId, @Query("studentId") int studentId, @Query("examType") int examType);

    //考试报告
    @GET("exam/examReport")
    Flowable<Response<ExamReportBean>> getExamReport(@Query("examType") int examType,
                                                     @Query("studentAnswerId") int studentAnswerId,
                                                     @Query("studentId") int studentId);

    //考试答题回顾
    @GET("exam/getAnswerCardDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getAnswerCardDetail(@Query("studentAnswerId") int studentAnswerId, @Query("studentId") int studentId);

    //根据考试记录，恢复之前的考试答案
    @GET("exam/inProgress")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getInProgressAnswerCard(@Query("studentId") int studentId);

    /**
     * 考试历史纪录
     */
    //得到所有的数中是否有知识树
    @GET("examIndexHome/examTreeList")
    @Headers("Cache-Control: public, max-age=86400000")
    Flowable<Response<List<AbilityLevelTreeBean>>> getExamTreeList();

    //该知识树所有考试记录
    @GET("practice/exam/learnAnalysis")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LearnAnalysisBean>> getLearnAnalysis(@Query("stuId") int stuId, @Query("treeId") int treeId);

    //最后一场考试-大纲详情
    @GET("practice/exam/lastExamDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LastExamDetailBean>> getLastExamDetail(@Query("stuId") int stuId, @Query("treeId") int treeId);

    //上次数的视频详情
    @GET("practice/exam/lastTreeVideoDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<LastTreeVideoBean>> getLastTreeVideoDetail(@Query("stuId") int stuId, @Query("treeId") int treeId, @Query("videoType") int videoType);

    /**
     * The neighbouring practice calls take stuId before treeId, but this one takes treeId first.
     * Both are int, so the compiler cannot catch two ids passed in the habitual order, and they
     * would be swapped silently. The query names are fixed by the annotations, so the order of the
     * pairs in the URL does not matter. The reply is an AnswerCardBean, the same type
     * getQuestionInfo returns for the practice outline. The max-age=0 header asks for a current
     * copy rather than a stored one.
     */
    @GET("practice/exam/donePracticeExam")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getDonePracticeExam(@Query("treeId") int treeId, @Query("stuId") int stuId);


    //==========================================能力等级首页
    //能力等级首页
    @GET("examIndexHome/indexPage")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AbilityIndexHomeBean>> getIndexPage(@Query("levelId") Integer levelId, @Query("stuId") int stuId, @Query("gradeId") Integer gradeId);

    //采摘长在知识点上的果子
    @GET("examIndexHome/pickingFruit")
    Flowable<Response<Integer>> pickFruit(@Query("knowledgeId") int knowledgeId, @Query("stuId") int stuId);

    //知识点详情
    @GET("examIndexHome/knowledgeInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<KnowledgeInfoBean>> getKnowledgeInfo(@Query("difficultyId") int difficultyId, @Query("knowledgeId") int knowledgeId, @Query("stuId") int stuId);

    //能力详情
    @GET("examIndexHome/abilityInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AbilityInfoBean>> getAbilityInfo(@Query("abilityId") int abilityId, @Query("stuId") int stuId);

    /**
     * The reply reuses the nested ExamReportBean.AbilityBean type, so any change to that
     * exam-report class also changes how this list is parsed. No Headers annotation is present
     * here, unlike getIndexPage, getKnowledgeInfo and getAbilityInfo, so the request carries no
     * Cache-Control directive of its own. Caching is left to the response headers and the HTTP
     * client's settings. Both levelId and stuId are primitives and are always sent. A caller
     * without a level cannot pass null here, whereas getIndexPage takes levelId as an Integer that
     * may be left out.
     */
    @GET("examIndexHome/myAbilityListInfo")
    Flowable<Response<List<ExamReportBean.AbilityBean>>> getMyAbilityList(@Query("levelId") int levelId, @Query("stuId") int stuId);

    //查询所有的称号
    @GET("examIndexHome/queryAppellationList")
    Flowable<Response<List<AllAppellationBean>>> getAppellationList(@Query("levelId") int levelId, @Query("stuId") int stuId);

    //我的排名
    @GET("examIndexHome/rankList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<RankListBean>> getRankList(@Query("levelId") int levelId, @Query("stuId") int stuId, @Query("type") int type, @Query("gradeId") Integer gradeId, @Query("subjectId") Integer subjectId);

    //我的称号
    @GET("examIndexHome/myAppellation")
    Flowable<Response<MyAppellationBean>> getMyAppellation(@Query("levelId") int levelId, @Query("stuId") int stuId);

    /**
     * 练习
     */
    //练习题的大纲
    @GET("practice/exam/questionInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<AnswerCardBean>> getQuestionInfo(@Query("stuId") int stuId, @Query("treeId") int treeId);

    //作答接口
    @FormUrlEncoded
    @POST("practice/exam/answerQuestion")
    Flowable<Response<AnswerCardBean>> answerQuestion(@FieldMap Map<String, String> params);

    //播放记录
    @GET("practice/exam/videoPlayRecord")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> recordVideoPlay(@Query("stuId") int stuId, @Query("videoId") int videoId);

    //观看记录
    @GET("practice/exam/videoWatch")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> recordVideoWatch(@Query("stuId") int stuId, @Query("treeId") int treeId,
                                                @Query("videoId") int videoId, @Query("playbackProgress") int playbackProgress,
                                                @Query("videoTime") int videoTime);

    //喜欢接口
    @GET("practice/exam/videoGood")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> likeVideo(@Query("stuId") int stuId, @Query("videoId") int videoId);

    /**
     * 能力挑战
     */
    //判断是否有资格挑战
    @GET("challengeEligibility/isHaveQualification")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> hasQualification(@Query("stuId") int stuId);

    /**
     * Narrows hasQualification, which asks with stuId alone, to a single difficulty and exam type.
     * All three values are int, so each is always put in the query string and a caller has no way
     * to omit difficultyId or examType. The answer arrives as a boxed Boolean inside Response, so
     * a caller that unboxes it directly must first be sure the parsed value is present. Like the
     * other challengeEligibility calls, it carries max-age=0, so a stored answer is not reused
     * without revalidation.
     */
    @GET("challengeEligibility/isHaveQualificationByDifficultyId")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> hasQualificationByDifficulty(@Query("stuId") int stuId, @Query("difficultyId") int difficultyId
            , @Query("examType") int examType);

    //获取资格列表
    @GET("challengeEligibility/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<QualificationBean>>> listQualifications(@QueryMap Map<String, String> map);

    //判断是否有未提交的挑战
    @GET("challengeRecord/processExamByStuId")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Boolean>> checkProcessExam(@Query("stuId") int stuId);

    //取消未挑战的订单
    @GET("examRefundOrder/cancel")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<Object>> cancelExamRefundOrder(@Query("orderNo") String orderNo);

    //获取答题卡得知识相关
    @GET("challengeRecord/getKnowledge")
    Flowable<Response<List<SingleTreeNodeBean>>> getChallengeKnowledge(@Query("abilityId") String abilityId, @Query("difficultyId") int difficultyId, @Query("examType") int examType);

    //获取各个能力的挑战定制大纲
    @GET("examChallengeMission/challengeDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<ChallengeDetailBean>>> getChallengeDetail(@Query("abilityId") int abilityId, @Query("stuId") int stuId, @Query("examType") int examType);

    //未来7天的挑战任务
    @GET("examChallengeMission/futureSevenDaysTask")
    @Headers("cache:600")
    Flowable<Response<List<FutureSevenDaysTaskBean>>> getFutureSevenDaysTasks();

    //获取所有的资格卷
    @GET("examChallengeMission/getExamVolumeNum")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<ExamCouponsBean>> getExamVolumeNum(@Query("stuId") long stuId);

    //获取视频大纲
    @GET("examChallengeMission/packageKnowledgeShow")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<PackageKnowledgeShowBean>>> getPackageKnowledgeShow(@Query("abilityIds") String abilityIds, @Query("difficultyIdCodes") String difficultyIdCodes);

    //购买页详情
    @GET("examChallengeMission/packageDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<PackageDetailBean>>> getPackageDetail(@Query("abilityId") int abilityId, @Query("examType") int examType);

    //先调预生成订单接口
    @FormUrlEncoded
    @POST("examOrder/createOrder")
    Flowable<Response<CreateOrderBean>> createOrder(@FieldMap Map<String, String> params);

    //获取考试订单详情
    @GET("examOrder/getInfo")
    Flowable<Response<OrderBean>> getOrderInfo(@Query("orderNo") String orderNo);

    //获取订单列表
    @GET("examOrder/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<OrderBean>>> listOrders(@Query("stuId") int stuId, @Query("status") String status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("isUse") Boolean isUse,@Query("refundFlag") int refundFlag);

    //获取退款详情
    @GET("examRefundOrder/getRefundInfo")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<RefundInfoBean>>> getRefundInfo(@Query("orderNo") String orderNo);

    //删除已退款的信息
    @PUT("examOrder/delete/{orderNo}")
    Flowable<Response<Object>> deleteOrder(@Path("orderNo") String orderNo);

    /**
     * Takes every query parameter from the caller's map, so the paging and filter names must match
     * what the challengeRecord/list endpoint expects. Nothing here fixes those names, unlike
     * listOrders, which spells out pageNum and pageSize. Each map entry becomes one name=value
     * pair in the URL. Retrofit throws if a key or value is null, so optional filters must be left
     * out of the map rather than set to null. The result is a PaginationBean of
     * ChallengeRecordBean, the same paging wrapper that listQualifications and listOrders use. The
     * max-age=0 header asks for an up-to-date page.
     */
    @GET("challengeRecord/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<PaginationBean<ChallengeRecordBean>>> listChallengeRecords(@QueryMap Map<String, String> params);

    //不会的知识点
    @GET("challengeRecord/noMasteredKnowledge")
    Flowable<Response<List<NoMasterKnowledgeBean>>> getNoMasteredKnowledge(@Query("studentAnswerId") int studentAnswerId);

    //视频得详情播放解析视频的接口
    @GET("challengeRecord/videoDetail")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<VideoItemBean>>> getChallengeVideoDetail(@Query("examId") int examId, @Query("stuId") int stuId);

    //查询所有的当前排名
    @GET("examIndexHome/leaderBoardDetail")
    Flowable<Response<LeaderBoardDetailBean>> getLeaderBoardDetail(@Query("stuId") int stuId);

    //查询所有的排行榜
    @GET("examIndexHome/battleEffectivenessRanking")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<BattleRankListBean>> getBattleRankList(@Query("levelId") int levelId, @Query("stuId") int stuId, @Query("type") int type, @Query("gradeId") Integer gradeId, @Query("subjectId") Integer subjectId);

    //按时间查询挑战记录
    @GET("challengeRecord/examRecordByTime")
    Flowable<Response<ExamRecordTimeListBean>> getExamRecordByTime();

    //根据类型获取规则文案
    @GET("ruleText/getRuleTextByType")
    @Headers("Cache-Control: public, max-age=86400000")
    Flowable<Response<List<GetRuleTextByTypeBean>>> getRuleTextByType(@Query("type") int type);

    //消息点击推送
    @FormUrlEncoded
    @POST("message/push/clickToUpdateStatus")
    Flowable<Response<Object>> updateMessageStatus(@Field("msgId") String msgId, @Query("stuId") String stuId);

    /**
     * 考试 运营资格
     */
    //获取证书规则
    @GET("certificateStudent/getRule")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<CertificateRuleBean>>> getCertificateRule(@Query("certificateType") Integer certificateType);

    /*
    考试下单之前查询是否有对应资格卷
    */
    @GET("examCertificate/list")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<ExamStudentSingleCertificateBean>>> listExamCertificates(@Query("abilityId") Integer abilityId,
                                                                                    @Query("difficultyCode") Integer difficultyCode,
                                                                                    @Query("levelId") Integer levelId,
                                                                                    @Query("stuId") Integer stuId,
                                                                                    @Query("subjectId") Integer subjectId);

    /*
      考试资格列表
      */
    @GET("examCertificate/listSum")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<ExamStudentSynthesizeCertificateBean>>> listSynthesizeCertificates(@Query("abilityId") Integer abilityId,
                                                                                              @Query("difficultyCode") Integer difficultyCode,
                                                                                              @Query("levelId") Integer levelId,
                                                                                              @Query("stuId") Integer stuId,
                                                                                              @Query("subjectId") Integer subjectId);

    /*
    查看每月优秀学生列表
    * */
    @GET("certificateStudent/getMonthList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<DiplomaMothListBean>> getDiplomaMonthList(@QueryMap Map<String, String> params);

    /*
    查看搜索学生列表
    * */
    @GET("certificateStudent/getSearch")
    @Headers("Cache-Control: public, max-age=86400000")
    Flowable<Response<DiplomaSearchListBean>> getDiplomaSearchList();

    /*
    查看学生列表
    * */
    @GET("certificateStudent/getList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<DiplomaListBean>> getDiplomaList(@QueryMap Map<String, String> params);

    /*
   获取证书分类
   * */
    @GET("certificateStudent/certificateTypeList")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<List<CertificateTypeBean>>> getCertificateTypeList();

    /*
    退款
    * */
    @FormUrlEncoded
    @POST("rechargeBeansRefund/refund")
    Flowable<Response<Object>> refundRechargeBeans(@Field("orderNo") String orderNo, @Field("refundReason") String content);

    /*
    获取退款金额
    * */
    @GET("rechargeBeansRefund/getRefundAmount")
    @Headers("Cache-Control: public, max-age=0")
    Flowable<Response<RefundAmountBean>> getRefundAmount(@Query("orderNo") String orderNo);

    /*
    许愿池
    * */
    //新增
    @FormUrlEncoded
    @POST("studentWish/add")
    Flowable<Response<Object>> addStudentWish(@Field("description") String wishContent,
                                   @Field("wishType") Integer wishType,
                                   @Field("wishDesc") String wishDesc,
                                   @Field("stuId") Integer stuId,
                                   @Field("status") int status);

    //许愿类型列表
    @POST("studentWish/getWishTypeList")
    Flowable<Response<List<WishTypeBean>>> getWishTypeList();
}
