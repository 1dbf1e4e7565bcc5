package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.contract2.PracticeReviewView;
import com.pelnoren.topstudent.model.practice.ScoreRemoteSource;

/**
 * Analysis of one question of a timed practice, delivered to the attached view as a
 * QuestionBankBean.
 */
public class TrainDetailPresenter extends BasePresenter<PracticeReviewView> {

    private final ScoreRemoteSource model = new ScoreRemoteSource();

    public void loadDetail(int questionId) {
        if (view == null) {
            return;
        }
        model.loadAnalysis(view, questionId);
    }
}
