package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.contract2.PracticeDetailView;
import com.pelnoren.topstudent.model.practice.StudentRemoteSource;

/**
 * Answer details of a timed practice (parent/limitTime), delivered to the attached view: the
 * answers, the wrong questions and the videos that explain a question.
 */
public class VideoByQuestionPresenter extends BasePresenter<PracticeDetailView> {

    private final StudentRemoteSource model = new StudentRemoteSource();

    public void loadQuestionDetail(int limitId) {
        if (view == null) {
            return;
        }
        model.loadLimitAnswer(view, limitId);
    }

    public void loadWrongQuestions(int limitId, int limitLogDetailId) {
        if (view == null) {
            return;
        }
        model.loadWrongQuestions(view, limitId, limitLogDetailId);
    }

    public void loadVideoByQuestion(int questionId) {
        if (view == null) {
            return;
        }
        model.loadVideoByQuestion(view, questionId);
    }
}
