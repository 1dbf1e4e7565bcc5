/*
 * Forwards a knowledge lookup to PracticeRequests.getKnowledge, passing the caller's listener and
 * the subject and grade ids unchanged.
 */
package com.pelnoren.topstudent.exercise;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.PracticeRequests;

public class ExerciseStatusApi extends BasePresenter {
    public void getKnowledge(ApiListener listener, long subjectId, long gradeId) {
        PracticeRequests.getKnowledge(listener,subjectId,gradeId);
    }
}
