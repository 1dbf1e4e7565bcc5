package com.pelnoren.topstudent.presenter.special_train;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.contract.special_train.SpecialAnswerSummaryView;

/**
 * The result of a submitted special training: its history (AfterClassHistoryAnswerBean) in the
 * view's onSuccess, and on demand its answers (a list of LimitAnswerBean) to the listener given.
 */
public class SpecialAnswerSummaryPresenter extends BasePresenter<SpecialAnswerSummaryView> {

    public void loadData(int classLogDetailId, int type) {
        if (view == null) return;
        PracticeRequests.loadResultReport(view, classLogDetailId, type);
    }

    public void getAnswerDetails(ApiListener listener, int classLogDetailId) {
        PracticeRequests.loadHistoryAnswerDetail(listener, 2, classLogDetailId);
    }
}
