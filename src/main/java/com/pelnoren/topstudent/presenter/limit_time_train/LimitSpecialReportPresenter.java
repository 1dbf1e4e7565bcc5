/*
 * Starts a limit-time training session by passing the view, school id and audit status to
 * PracticeRequests.startLimitTimeTrain, which reports the outcome to that view; this presenter
 * stores no result itself.
 */
package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.model.practice.ScoreRemoteExtras;

public class LimitSpecialReportPresenter extends BasePresenter
{
    private ScoreRemoteExtras model = new ScoreRemoteExtras();

    /**
     *
     * @param view 当前View
     * @param schoolId 学校id
     */

    public void startLimitTimeTrain(BaseView view, int schoolId,int auditStatus)
    {
        PracticeRequests.startLimitTimeTrain(view,schoolId,auditStatus);
    }
}
