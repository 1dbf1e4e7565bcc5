package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.mvp.view.TestsReportView;

/**
 * Report of one finished timed training (type 1 of the after-class results); the TestsReportBean
 * arrives in the view's onSuccess. The server knows the student from the login, so the student
 * and school ids are not sent.
 */
public class TestsReportPresenter extends BasePresenter<TestsReportView> {

    public void loadTestsReport(int stuId, int schoolId, int classLogDetailId) {
        if (view == null) return;
        PracticeRequests.startLimitTimeTrain(view, 1, classLogDetailId);
    }
}
