package com.pelnoren.topstudent.presenter.train;

import android.content.Context;

import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.presenter.limit_time_train.TrainAnswerPresenter;

/**
 * The special training's answer card, with the card's button state of TrainAnswerPresenter. The
 * card (AnswerCardBean) and the whole submission (SubmitAnswerAllBean) arrive in the view's
 * onSuccess.
 */
public class SpecialAnswerCardPresenter extends TrainAnswerPresenter {

    public SpecialAnswerCardPresenter(int state) {
        super(state);
    }

    public void getAnswerCard(Context context, int practiceId, int type) {
        PracticeRequests.loadQuestionList(view, practiceId, type);
    }

    public void submitAnswer(int practiceId, int type) {
        PracticeRequests.submitAnswerAll(view, practiceId, type, null);
    }
}
