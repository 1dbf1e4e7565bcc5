package com.pelnoren.topstudent.presenter.special_train;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.presenter.limit_time_train.AnswerQuestionPresenter;

import java.util.List;

/**
 * Answering a special training one question at a time through QuestionView, as the older timed
 * training does: the questions come from the answer card given, each answer is sent on its own
 * (QuestionView moves on when it is saved), pictures are uploaded first, and the whole card is
 * submitted at the end.
 */
public class SpecialAnswerQuestionPresenter extends AnswerQuestionPresenter {

    public SpecialAnswerQuestionPresenter(AnswerCardBean answerCardBean, LimitTimeTrainBean limitTimeTrainBean) {
        super(answerCardBean, limitTimeTrainBean);
    }

    public void loadData(int practiceId, int type) {
        if (view == null) return;
        PracticeRequests.loadQuestionList(view, practiceId, type);
    }

    public void changeQuestion(QuestionView questionView, int index) {
        loadQuestion(questionView, index);
    }

    /**
     * A saved answer reaches the view as the acknowledgement QuestionView waits for: a NullObject
     * of request type REQUEST_TYPE_SUBMIT_ANWSER_ONE.
     */
    public void submitAnswer(int questionId, String answer, String pictures, long timeConsuming, int type) {
        if (view == null) return;
        view.showLoading();
        PracticeRequests.submitAnswerOne(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                if (view != null) {
                    view.onSuccess(new NullObject(1, QuestionView.REQUEST_TYPE_SUBMIT_ANWSER_ONE));
                }
            }

            @Override
            public void onError(Object e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        }, limitTimeTrainBean.id, questionId, answer, pictures, timeConsuming, type);
    }

    public void uploadFiles(List<String> paths) {
        uploadImages(paths);
    }

    public void submitAllAnswers(int practiceId, int type) {
        submitAllAnswer(practiceId, type);
    }
}
