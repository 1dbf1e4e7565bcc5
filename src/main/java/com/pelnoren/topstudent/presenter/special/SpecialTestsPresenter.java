package com.pelnoren.topstudent.presenter.special;

import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.contract.special.ReportView;

/**
 * The report of a submitted special training (type 2 of the after-class reports): a
 * TestsReportBean in the view's onSuccess.
 */
public class SpecialTestsPresenter extends BasePresenter<ReportView> {

    public void requestTestsReport(int classLogDetailId) {
        if (view == null) return;
        PracticeRequests.startLimitTimeTrain(view, 2, classLogDetailId);
    }
}
