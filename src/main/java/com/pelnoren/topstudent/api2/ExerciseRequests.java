/*
 * Static helpers that each start one exercise-related network call. Every method gets the
 * ExerciseApi service from the RetrofitClient singleton, builds the call from its arguments and
 * hands it, with the caller's BaseView, to RxScheduler.doFlowableRequest. No state is kept between
 * calls, and the methods need no order among themselves. Most call baseView.showLoading() before
 * building the request, but a handful send without it. startAnswer and submitAnswer send a JSON
 * body built from a bean; the others pass plain parameters or a caller-built query map.
 */
package com.pelnoren.topstudent.api2;

import android.text.TextUtils;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.api.ExerciseApi;
import com.pelnoren.topstudent.bean.paper_train.SubmiteAnswerOneBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookGetDataBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExerciseRequests {

    /**
     * The three values reach getPointsCheats unchanged and in this order; nothing here checks or
     * defaults them, so whatever the caller passes, including an empty abilityName, is what the
     * API method receives.
     */
    public static void getPointsCheats(BaseView baseView, long testSiteId, String abilityName, long wrongQuestionId) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getPointsCheats(testSiteId,abilityName,wrongQuestionId),baseView);
    }

    /**
     * The caller's map is passed by reference without filtering, so the caller alone decides which
     * query keys are sent. Unlike getPointsCheats, no loading state is shown first.
     */
    public static void getWrongQuestionList(BaseView baseView, Map<String, String> map) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getWrongQuestionList(map),baseView);
    }

    public static void searchWrongQuestions(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).searchWrongQuestions(),baseView);
    }

    /**
     * Builds the query map from scratch and adds a key only when its value counts as set: ids must
     * be above zero and star must be non-empty. For example, monthId 0, subjectId 3 and star ""
     * give a map holding only subjectId="3", so no monthId or star key is sent. No loading state
     * is shown before the request.
     */
    public static void getLearningAnalysis(BaseView baseView, long monthId, int subjectId, String star) {
        Map<String,String> map = new HashMap<>();
        // Zero or negative ids are left out of the map rather than sent as a number, so they do
        // not act as filters.
        if (monthId > 0) {
            map.put("monthId",String.valueOf(monthId));
        }
        if (subjectId > 0) {
            map.put("subjectId",String.valueOf(subjectId));
        }
        // TextUtils.isEmpty is true for both null and "", so either one drops the star key.
        if (!TextUtils.isEmpty(star)) {
            map.put("star",star);
        }
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getLearningAnalysis(map),baseView);
    }

    /**
     * Same as getWrongQuestionList: the map reaches getAnswerDetailList unchanged, and no loading
     * state is shown.
     */
    public static void getAnswerDetailList(BaseView baseView, Map<String, String> map) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getAnswerDetailList(map),baseView);
    }

    /**
     * page goes to getAnswerStatistics as given; no lower or upper bound is checked here.
     */
    public static void getAnswerStatistics(BaseView baseView, int page) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getAnswerStatistics(page),baseView);
    }

    /**
     * The id is forwarded unchanged, and loading is shown first, as with the other single-record
     * lookups in this class.
     */
    public static void getAnswerDetail(BaseView baseView, long id) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getAnswerDetail(id),baseView);
    }

    /**
     * Like searchRankingList, receiveReward and deleteCollect, this issues its request
     * without showing a loading state.
     */
    public static void hasRankReward(BaseView baseView) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).hasRankReward(),baseView);
    }

    /**
     * Shows loading, then forwards videoId to likeErrorVideo.
     */
    public static void likeErrorVideo(BaseView baseView, int videoId) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).likeErrorVideo(videoId),baseView);
    }

    public static void searchRankingList(BaseView baseView) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).searchRankingList(),baseView);
    }

    public static void receiveReward(BaseView baseView) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).receiveReward(),baseView);
    }

    /**
     * playbackProgress and id are both long, so swapping them at a call site compiles but sends
     * the wrong values; page sits between them as an int.
     */
    public static void recordErrorVideo(BaseView baseView, long playbackProgress, int page, long id) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).recordErrorVideo(playbackProgress,page,id),baseView);
    }

    /**
     * The whole bean is serialized with AppUtils.toJson and sent as an application/json request
     * body rather than as query parameters. Any field the caller set on the bean therefore reaches
     * the server.
     */
    public static void startAnswer(BaseView baseView, WrongTopicBookGetDataBean wrongTopicBookGetDataBean) {
        baseView.showLoading();
        // MediaType.parse supplies the content type, and the string from toJson becomes the body
        // content.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(wrongTopicBookGetDataBean));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).startAnswer(body),baseView);
    }

    /**
     * Copies every argument into a SubmiteAnswerOneBean before serializing, so each field is set
     * by the time toJson runs. The bean then goes out as a UTF-8 JSON body, the same way as in
     * startAnswer.
     */
    public static void submitAnswer(BaseView baseView, int answerRecordId, int questionCollectionId, int questionId, String answer, long timeConsuming) {
        baseView.showLoading();
        // A new bean is made on each call, so no field carries over from an earlier submission.
        SubmiteAnswerOneBean bean = new SubmiteAnswerOneBean();
        bean.answer = answer;
        bean.answerRecordId = answerRecordId;
        bean.questionCollectionId = questionCollectionId;
        bean.questionId = questionId;
        bean.timeConsuming = timeConsuming;
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(bean));
        // The body goes to ExerciseApi.answerQuestion; there is no ExerciseApi method here named
        // submitAnswer.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).answerQuestion(body),baseView);
    }


    /**
     * first and second are both ints and are forwarded by position, so swapped arguments at a call
     * site compile without error.
     */
    public static void unlockErrorVideo(BaseView baseView, int first, int second) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).unlockErrorVideo(first, second),baseView);
    }

    /**
     * Unlike collectWrongQuestion below, this removes a collected item without first showing a
     * loading state.
     */
    public static void deleteCollect(BaseView baseView, long id) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).deleteCollect(id),baseView);
    }

    /**
     * Takes no filters. The newer fetch...Ranking methods further down take type, subject, grade
     * and star filters instead.
     */
    public static void getDiligentWrongQuestionRankingList(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getDiligentWrongQuestionRankingList(),baseView);

    }

    /**
     * subjectId is passed even when zero; unlike getLearningAnalysis, nothing here leaves it out.
     */
    public static void getLearningAnalysisHistory(BaseView baseView, int subjectId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getLearningAnalysisHistory(subjectId),baseView);
    }

    public static void getLearningAnalysisSubject(BaseView baseView) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getLearningAnalysisSubject(),baseView);
    }

    public static void getMasterWrongQuestionRankingList(BaseView baseView) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getMasterWrongQuestionRankingList(),baseView);
    }

    /**
     * type, subjectId, gradeId and starId go to getNewDiligentRankingList in this order, with no
     * defaults and no filtering of zero values. The same holds for the five fetch...Ranking
     * methods below, and since all four are ints, call sites must keep this order.
     */
    public static void fetchNewDiligentRanking(BaseView baseView, int type, int subjectId, int gradeId, int starId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getNewDiligentRankingList(type,subjectId,gradeId,starId),baseView);
    }

    public static void fetchNewMasterRanking(BaseView baseView, int type, int subjectId, int gradeId, int starId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getNewMasterRankingList(type,subjectId,gradeId,starId),baseView);
    }

    public static void fetchNewVideoWatchRanking(BaseView baseView, int type, int subjectId, int gradeId, int starId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getNewVideoWatchRankingList(type,subjectId,gradeId,starId),baseView);
    }

    /**
     * The Stu variants take the same four filters as the fetchNew methods above but call the
     * getStuNew... endpoints of ExerciseApi.
     */
    public static void fetchStuNewDiligentRanking(BaseView baseView, int type, int subjectId, int gradeId, int starId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getStuNewDiligentRankingList(type,subjectId,gradeId,starId),baseView);
    }

    public static void fetchStuNewMasterRanking(BaseView baseView, int type, int subjectId, int gradeId, int starId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getStuNewMasterRankingList(type,subjectId,gradeId,starId),baseView);
    }

    public static void fetchStuNewVideoWatchRanking(BaseView baseView, int type, int subjectId, int gradeId, int starId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getStuNewVideoWatchRankingList(type,subjectId,gradeId,starId),baseView);
    }

    public static void getVideoWatchWrongQuestionRankingList(BaseView baseView) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getVideoWatchWrongQuestionRankingList(),baseView);
    }

    /**
     * Shows loading first, unlike deleteCollect, which removes what this adds.
     */
    public static void collectWrongQuestion(BaseView baseView, long id) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).collectWrongQuestion(id),baseView);
    }

    /**
     * complexityCode and pageSize are both ints and come before the long id, so their order at
     * call sites must match this signature.
     */
    public static void showCollect(BaseView baseView, int complexityCode, int pageSize, long id) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).showCollect(complexityCode,pageSize,id), baseView);
    }

    /**
     * Shows loading, then fetches a single wrong question by id.
     */
    public static void getWrongQuestionDetail(BaseView baseView, long id) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExerciseApi.class).getWrongQuestionDetail(id),baseView);
    }
}
