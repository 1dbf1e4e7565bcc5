/*
 * Static helpers for paper requests against RealPaperApi: answer records and reports, paper
 * details and lists, error-question videos, three layers of deep analysis, likes, unlocks and
 * single-answer submission. Each method gets the service from the RetrofitClient singleton and
 * hands the call to RxScheduler, along with a BaseView or, for loadBigVipInfo, an ApiListener.
 * Several methods read the current student from ParentConfigCache to fill in the student id.
 * getPaperList first builds a query map and answerQuestion first builds a JSON body. Most methods
 * show a loading indicator first, getPaperList calls showLoading(false), and a few show none.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.api.RealPaperApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.paper_train.SubmiteAnswerOneBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaperRequests {

    /*
     * 查询答题记录答案详情
     */
    public static void getAnswerDetail(BaseView view, long stuId, int answerRecordId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .getPaperResultDetail(stuId, answerRecordId), view);
    }

    /*
     * 交卷
     */
    public static void commitPaper(BaseView view, int answerRecordId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .commitExamPaper(answerRecordId), view);
    }

    /*
     * 学优视频第一层深度解析
     */
    public static void getFirstDeepAnalysis(BaseView view, long questionId) {
        view.showLoading();
        // The student id sent comes from the current student in ParentConfigCache, not from a
        // parameter. Its stuId is read directly, so a current student must be set before this is
        // called.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .firstDeepLearningAnalysis(studentBean.stuId, questionId), view);
    }

    /*
     *  获取综合分析数据
     */
    public static void getGeneralAnalysis(BaseView view, long answerRecordId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .getPaperReport(answerRecordId), view);
    }

    /*
     * 获取试卷详情
     */
    public static void getPaperDetails(BaseView view, long paperId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .getRealPaperDetail(paperId), view);
    }

    /*
     *加前缀后的视频列表
     */
    public static void getPaperVideos(BaseView view, long paperId, long subjectId, String catalogIds) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).getPointsCheats(paperId, subjectId, catalogIds), view);
    }

    /**
     * 获取题目对应得视频
     */
    public static void getWrongQuestionVideos(BaseView view, long answerRecordId, String catalogIds, long subjectId) {
        view.showLoading();
        // The argument order differs from getPaperVideos: here catalogIds comes before subjectId,
        // matching pointsCheats.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).pointsCheats(answerRecordId, catalogIds, subjectId), view);
    }

    /**
     * 解锁深度解析
     */
    public static void unlockDeepAnalysis(BaseView view, long stuId, int type) {
        // This unlock shows no loading indicator, unlike unlockErrorVideo and unlockPaper.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).unlockDeepAnalysis(stuId, type), view);
    }

    /**
     * 给错题视频点赞
     */
    public static void likeErrorVideo(BaseView view, int id) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).likeErrorVideo(id), view);
    }

    /**
     * 试卷中心页面的列表
     */
    public static void getPaperList(BaseView view, long difficultyStar, long stuGradeId, int gradeType, long paperTypeId, long seasonId, int stuId, long subjectId, int tag, long textBookId, long abilityCode, long userFavorite) {
        // Each filter argument uses -1 to mean "not set". A value above -1 is added to the query
        // map as a decimal string, and anything else is left out. For example, difficultyStar 3
        // sends difficultyStar=3, while -1 leaves the key out.
        view.showLoading(false);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> params = new HashMap<>();
        if (difficultyStar > -1L) params.put("difficultyStar", String.valueOf(difficultyStar));//难度
        // Parameter names do not all match the query keys: stuGradeId goes out as gradeId,
        // gradeType as kinds, stuId as stageId and userFavorite as status.
        if (stuGradeId > -1L) params.put("gradeId", String.valueOf(stuGradeId));//年级
        if (gradeType > -1) params.put("kinds", String.valueOf(gradeType));
        if (paperTypeId > -1L) params.put("paperTypeId", String.valueOf(paperTypeId));
        if (seasonId > -1L) params.put("seasonId", String.valueOf(seasonId));
        // The stuId argument is sent as stageId, and the stuId key itself is set further down from
        // the current student.
        if (stuId > -1) params.put("stageId", String.valueOf(stuId));//学段
        if (subjectId > -1L) params.put("subjectId", String.valueOf(subjectId));//科目ID
        if (tag > -1) params.put("tag", String.valueOf(tag));
        if (textBookId > -1L) params.put("textbookId", String.valueOf(textBookId));
        // abilityCode is the only filter tested with > 0, so both 0 and -1 leave it out, while 5
        // would send abilityCode=5.
        if (abilityCode > 0L) params.put("abilityCode", String.valueOf(abilityCode));
        if (userFavorite > -1L) params.put("status", String.valueOf(userFavorite));

        // stuId and classId are always sent. They come from the current student, or from the
        // AppConstants defaults when none is set.
        if (studentBean == null) {
            params.put("stuId", String.valueOf(AppConstants.DEFAULT_STU_ID));
            params.put("classId", String.valueOf(AppConstants.DEFAULT_CLASS_ID));
        } else {
            params.put("stuId", String.valueOf(studentBean.stuId));
            params.put("classId", String.valueOf(studentBean.classId));
        }

        // The whole map is passed, so only the keys put above reach the request.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).getPaperTrainList(params), view);
    }

    public static void getLearningHome(BaseView view, long userId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).getLearningHome(userId), view);
    }

    /*
     * 点赞
     */
    public static void addLikeCount(BaseView view, long answerRecordId) {
        // This method shows no loading indicator and takes an answer record id, while
        // likeErrorVideo takes an int video id and does show one.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).addLikeCount(answerRecordId), view);
    }

    /**
     * 获取题列表
     */
    public static void getQuestionList(BaseView view, long answerRecordId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).getPaperAnswerCardList(answerRecordId), view);
    }

    /**
     * 记录错题视频的相关信息
     */
    public static void recordErrorVideo(BaseView view, long answerRecordId, int kinds, long paperId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).recordErrorVideo(answerRecordId, kinds, paperId), view);
    }

    /**
     * 加载搜索框的数据
     */
    public static void getSearchTree(BaseView view, long answerRecordId, long catalogIds) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).getPaperSearchTree(answerRecordId, catalogIds), view);
    }

    /**
     * 学优视频第二层深度解析
     */
    public static void getSecondDeepAnalysis(BaseView view, long stuId) {
        view.showLoading();
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // The current student's stuId fills the first argument and this method's own stuId
        // parameter fills the second, so the two values may differ.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .secondDeepLearningAnalysis(studentBean.stuId, stuId), view);
    }

    /**
     * 单个题提交答案
     */
    public static void answerQuestion(BaseView view, int answerRecordId, int questionId, String answerContent, long timeConsuming) {
        view.showLoading();
        // The fields are set on the bean before it is serialized, because AppUtils.toJson turns
        // the bean's current state into the JSON text sent as the body.
        SubmiteAnswerOneBean paramsBean = new SubmiteAnswerOneBean();
        paramsBean.answer = answerContent;
        paramsBean.answerRecordId = answerRecordId;
        paramsBean.questionId = questionId;
        paramsBean.timeConsuming = timeConsuming;

        // The answer goes out as a raw JSON body with content type application/json, not as
        // separate form or query fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(paramsBean));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).sumbitPaperAnswerCard(requestBody), view);
    }

    /**
     * 学优视频第三层深度解析
     */
    public static void getThirdDeepAnalysis(BaseView view, long stuId) {
        view.showLoading();
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // The argument order matches the second layer: the cached current student's id first, then
        // the stuId parameter.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class)
                .thirdDeepLearningAnalysis(studentBean.stuId, stuId), view);
    }

    /**
     * 深度解析错题视频解锁锁
     */
    public static void unlockErrorVideo(BaseView view, int stuId, int countDownId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).unlockErrorVideo(stuId, countDownId), view);
    }

    /*
     * 模考卷解锁
     */
    public static void unlockPaper(BaseView view, long answerRecordId, int countDownId) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RealPaperApi.class).unlockPaper(answerRecordId, countDownId), view);
    }

    /*
     * 获取题卡会员信息
     */
    public static void loadBigVipInfo(ApiListener listener, long questionId) {
        // This method reports to an ApiListener rather than a BaseView and shows no loading
        // indicator.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(RealPaperApi.class).getBigVipInfo(questionId), listener);
    }

}
