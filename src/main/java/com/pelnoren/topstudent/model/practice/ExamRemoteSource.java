package com.pelnoren.topstudent.model.practice;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.contract2.PracticeView;

/**
 * Each query hands its request to RxScheduler together with the view, which receives the result or
 * the error.
 */
public class ExamRemoteSource {

    /**
     * currentPage and pageSize are forwarded unchanged; no range check happens here.
     */
    public void queryExamList(final PracticeView view, int videoId, int currentPage, int pageSize) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).selectLimitStuVideo(videoId, currentPage, pageSize), view);
    }

    public void queryExamResult(final PracticeView view, int videoId, int currentPage, int pageSize) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).selectTopThreeQuestion(videoId, currentPage, pageSize), view);
    }


}
