package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.AfterClassService;

/**
 * Exam history calls. Each goes through RxScheduler.doFlowableRequest2, not doFlowableRequest, and
 * none calls showLoading first, so any loading state is up to the caller.
 */
public class ExamRequest {

    /**
     * 考试记录
     *
     * @param view
     * @param iPage
     * @param iType
     */
    public static void getWrongQuestionList(final BaseView view, int iPage, int iType) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(AfterClassService.class).getWrongQuestionList(iPage, iType), view);
    }

    /**
     * 考试报告
     *
     * @param view
     * @param iType
     * @param examId
     */
    public static void getQuestionAnalysis(final BaseView view, int iType, int examId) {
        // Type comes before examId here, while getHistoryAnswerDetail takes examId first.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(AfterClassService.class).getQuestionAnalysis(iType, examId), view);
    }

    /**
     * 考试问题解析
     *
     * @param view
     * @param examId
     * @param studentAnswerId
     */
    public static void getHistoryAnswerDetail(final BaseView view, int examId, int studentAnswerId) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(AfterClassService.class).getHistoryAnswerDetail(examId, studentAnswerId), view);
    }

    /** 考试历史记录 **/
    public static void getVideosByQuestion(final BaseView view, int id) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(AfterClassService.class).getVideosByQuestion(id), view);
    }


}
