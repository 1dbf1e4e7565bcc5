/*
 * Static helpers that each start one wrong-subject practice call on the WrongSubjectApi service
 * from the RetrofitClient singleton and pass it, with a view, to RxScheduler. Methods taking
 * VideoView2 all go through doFlowableRequest. Some taking BaseView go through doFlowableRequest2
 * instead. getAnswerCard, startAnswer and submitAnswerAll each come in a VideoView2 form and a
 * BaseView form that hit the same endpoint through different entries. No state is shared, and most
 * methods show loading before sending.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.WrongSubjectApi;
import com.pelnoren.topstudent.presenter.video.VideoView2;

public class StudyRequests {

    /**
     * No showLoading call is made, so the view's loading state is left as it was.
     */
    public static void getAllAnalysis(VideoView2 videoView2, int logDetailId) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getAllAnalysis(logDetailId), videoView2);
    }

    /**
     * Shows loading on the VideoView2, then requests the answer card through doFlowableRequest.
     */
    public static void getAnswerCard(VideoView2 videoView2, int errorPracticeLogId) {

        videoView2.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getAnswerCard(errorPracticeLogId), videoView2);
    }

    /**
     * Same getAnswerCard endpoint as the VideoView2 version above, but it accepts any BaseView and
     * goes through doFlowableRequest2.
     */
    public static void getAnswerCardBase(BaseView baseView, int errorPracticeLogId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getAnswerCard(errorPracticeLogId), baseView);
    }

    /**
     * baseView may be null here. The check only skips showLoading, and the same reference, null or
     * not, is still handed to doFlowableRequest2.
     */
    public static void getPracticeDetail(BaseView baseView, int errorPracticeId) {

        if (baseView != null)
            baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getPracticeDetail(errorPracticeId), baseView);
    }

    /**
     * Like getAllAnalysis, this shows no loading state before getSubjectList is issued.
     */
    public static void getSubjectList(BaseView baseView, int status) {

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getSubjectList(status), baseView);
    }

    /**
     * The loading flag is forwarded to getErrorMinClasses as a request value. It does not decide
     * whether showLoading runs, which happens on every call.
     */
    public static void getErrorMinClasses(BaseView baseView, boolean loading, int knowledgeId, int page, int limit) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getErrorMinClasses(loading, knowledgeId, page, limit), baseView);
    }

    /**
     * page, limit, status and subjectId are all ints and are passed in that order, so call sites
     * must match this signature exactly.
     */
    public static void getErrorPractices(BaseView baseView, int page, int limit, int status, int subjectId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getErrorPractices(page, limit, status, subjectId), baseView);
    }

    /**
     * Shows loading, then requests the past answers for errorPracticeLogId.
     */
    public static void getHistoryAnswer(VideoView2 videoView2, int errorPracticeLogId) {

        videoView2.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getHistoryAnswer(errorPracticeLogId), videoView2);
    }

    public static void getQuestion(VideoView2 videoView2, int questionId) {

        videoView2.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).getQuestion(questionId), videoView2);
    }

    /**
     * counts goes through unchanged with errorPracticeLogId; no range check is done here.
     */
    public static void relationQuestionToLog(BaseView baseView, int errorPracticeLogId, int counts) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).relationQuestionToLog(errorPracticeLogId, counts), baseView);
    }

    /**
     * Pairs with startAnswerBase below, which sends the same request for a plain BaseView.
     */
    public static void startAnswer(VideoView2 videoView2, int errorPracticeLogId) {

        videoView2.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).startAnswer(errorPracticeLogId), videoView2);
    }

    /**
     * This uses the same startAnswer endpoint as startAnswer(VideoView2, int). The two differ only in the
     * view type and in going through doFlowableRequest2 instead of doFlowableRequest.
     */
    public static void startAnswerBase(BaseView baseView, int errorPracticeLogId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).startAnswer(errorPracticeLogId), baseView);
    }

    /**
     * Pairs with submitAnswerAllBase below, which sends the same request for a plain BaseView.
     */
    public static void submitAnswerAll(VideoView2 videoView2, int errorPracticeLogId) {

        videoView2.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).submitAnswerAll(errorPracticeLogId), videoView2);
    }

    /**
     * Same pairing as startAnswerBase: the submitAnswerAll endpoint is shared with submitAnswerAll(VideoView2, int), and
     * only the view type and the RxScheduler entry differ.
     */
    public static void submitAnswerAllBase(BaseView baseView, int errorPracticeLogId) {

        baseView.showLoading();
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).submitAnswerAll(errorPracticeLogId), baseView);
    }

    /**
     * Calls showLoading(false) instead of the no-argument form. answer and pictures are passed as
     * strings exactly as given, with no encoding or null check here.
     */
    public static void submitAnswerOne(VideoView2 videoView2, int errorPracticeLogId, int questionId, String answer, String pictures) {

        videoView2.showLoading(false);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).submitAnswerOne(errorPracticeLogId, questionId, answer, pictures), videoView2);
    }

    /**
     * Passes false to the one-argument showLoading overload, like submitAnswerOne, but sends
     * through submitAnswerOneV2 instead of submitAnswerOne.
     */
    public static void submitAnswerOneV2(BaseView baseView, int errorPracticeLogId, int questionId, String answer, String pictures) {

        baseView.showLoading(false);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(WrongSubjectApi.class).submitAnswerOneV2(errorPracticeLogId, questionId, answer, pictures), baseView);
    }
}
