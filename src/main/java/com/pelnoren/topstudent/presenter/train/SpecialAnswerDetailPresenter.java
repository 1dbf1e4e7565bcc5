package com.pelnoren.topstudent.presenter.train;

import com.pelnoren.topstudent.presenter.video2.WrongQuestionPresenter;

/**
 * The answers of one special training (by its specialId), as a list of LimitAnswerBean in the
 * view's onSuccess.
 */
public class SpecialAnswerDetailPresenter extends WrongQuestionPresenter {

    public void getAnswerDetail(int specialId) {
        requestExamInfo(specialId);
    }
}
