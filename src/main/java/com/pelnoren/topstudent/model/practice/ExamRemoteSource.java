/*
 * Issues two limit-training requests through ParentLimitTrainApi, one for a student's videos and
 * one for the top three questions. Both methods pass limitId, classId and stuId to their endpoint
 * in that order. RxScheduler.doFlowableRequest then delivers the response or error to the given
 * PracticeView. No state is kept between calls.
 */
package com.pelnoren.topstudent.model.practice;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.contract2.PracticeView;

public class ExamRemoteSource {

    /**
     * limitId, classId and stuId are forwarded unchanged; no check happens here.
     */
    public void loadLimitStudentVideos(final PracticeView view, int limitId, int classId, int stuId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).selectLimitStuVideo(limitId, classId, stuId), view);
    }

    public void loadTopThreeQuestions(final PracticeView view, int limitId, int classId, int stuId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).selectTopThreeQuestion(limitId, classId, stuId), view);
    }


}
