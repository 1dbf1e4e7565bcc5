package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.contract2.PracticeResultView;

/**
 * Report of a finished practice. loadReport (after-class types) and loadReportById (type 4,
 * one-click practice) deliver the AfterClassHistoryAnswerBean to the attached view; the other
 * calls deliver to the listener they are given.
 */
public class TrainReportPresenter extends BasePresenter<PracticeResultView> {

    public void loadReport(int classLogDetailId, int type) {
        if (view == null) {
            return;
        }
        PracticeRequests.loadResultReport(view, classLogDetailId, type);
    }

    public void loadReportById(int studentAnswerId) {
        if (view == null) {
            return;
        }
        com.pelnoren.topstudent.api.PracticeRequests.getAnswerCard(view, studentAnswerId);
    }

    /**
     * Answers of every question, as a List of LimitAnswerBean.
     */
    public void exportReportPdf(ApiListener listener, int type, int classLogDetailId) {
        PracticeRequests.loadHistoryAnswerDetail(listener, type, classLogDetailId);
    }

    /**
     * Answers of every question of a type 4 practice, as a List of LimitAnswerBean.
     */
    public void shareReport(ApiListener listener, int studentAnswerId) {
        com.pelnoren.topstudent.api.PracticeRequests.getAnswerCardQuestionDetail(listener, studentAnswerId);
    }

    /**
     * Claims the reward of a practice; the listener gets the List of RewardGetBean.
     */
    public void printReport(ApiListener listener, int type, int practiceId) {
        PracticeRequests.receiveReward(listener, type, practiceId);
    }
}
