package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.contract2.PracticeView;

/**
 * The three most-missed questions of an after-class practice; the listener gets the
 * SelectTopThreeQuestionBean.
 */
public class LimitStuVideoPresenter extends BasePresenter<PracticeView> {

    public void sendLimitVideos(ApiListener listener, int type, int classLogDetailId) {
        PracticeRequests.loadTopThreeQuestion(listener, type, classLogDetailId);
    }
}
