package com.pelnoren.topstudent.exercise;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.PracticeRequests;

/**
 * Each method forwards its arguments in order to one PracticeRequests call. The request actually
 * sent is set by that call, not by this method's name.
 */
public class ExerciseRecordApi extends BasePresenter {
    public void loadExerciseRecord(ApiListener listener, long practiceId, Integer queType, int curr, int size) {
        PracticeRequests.getPracticeList(listener,practiceId,queType,curr,size);
    }

    /**
     * practiceQuesIds is a single long and practiceId a nullable Integer; neither is converted
     * here.
     */
    public void saveExerciseRecord(ApiListener listener, long practiceQuesIds, Integer practiceId, Integer answerType, String score, String answerText, int imageType, int type) {
        PracticeRequests.getFinishedPracticeList(listener,practiceQuesIds,practiceId,answerType,score,answerText,imageType,type);
    }

    public void clearExerciseRecords(ApiListener listener) {
        PracticeRequests.getSubjectList(listener);
    }

    public void updateExerciseStatus(ApiListener listener, int practiceId) {
        PracticeRequests.getQuestionDetail(listener,practiceId);
    }

    public void resetExercise(ApiListener listener) {
        PracticeRequests.getSearchCondition(listener);
    }
}
