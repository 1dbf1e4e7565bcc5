package com.pelnoren.topstudent.exercise;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.PracticeRequests;

/**
 * Each method forwards its arguments in order to the PracticeRequests call of the same name.
 */
public class ExerciseRecordApi extends BasePresenter {
    public void getPracticeList(ApiListener listener, long subjectId, Integer practiceType, int pageNum, int pageSize) {
        PracticeRequests.getPracticeList(listener,subjectId,practiceType,pageNum,pageSize);
    }

    /**
     * subjectId is a single long and practiceType a nullable Integer; neither is converted
     * here.
     */
    public void getFinishedPracticeList(ApiListener listener, long subjectId, Integer practiceType, Integer practiceStatus, String practiceStartTime, String endTime, int pageNum, int pageSize) {
        PracticeRequests.getFinishedPracticeList(listener,subjectId,practiceType,practiceStatus,practiceStartTime,endTime,pageNum,pageSize);
    }

    public void getSubjectList(ApiListener listener) {
        PracticeRequests.getSubjectList(listener);
    }

    public void getQuestionDetail(ApiListener listener, int practiceId) {
        PracticeRequests.getQuestionDetail(listener,practiceId);
    }

    public void getSearchCondition(ApiListener listener) {
        PracticeRequests.getSearchCondition(listener);
    }
}
