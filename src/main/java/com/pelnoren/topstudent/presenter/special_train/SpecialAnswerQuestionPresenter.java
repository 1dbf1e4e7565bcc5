package com.pelnoren.topstudent.presenter.special_train;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.UploadUtils;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.contract.special_train.SpecialAnswerQuestionView;

import java.util.List;

/**
 * Answering a special training one question at a time through QuestionView: the questions come
 * from the answer card given, each answer is sent on its own (QuestionView moves on when it is
 * saved), pictures are uploaded first, and the whole card is submitted at the end.
 */
public class SpecialAnswerQuestionPresenter extends BasePresenter<SpecialAnswerQuestionView> {

    public LimitTimeTrainBean limitTimeTrainBean;
    private final AnswerCardBean answerCardBean;

    public SpecialAnswerQuestionPresenter(AnswerCardBean answerCardBean, LimitTimeTrainBean limitTimeTrainBean) {
        this.answerCardBean = answerCardBean;
        this.limitTimeTrainBean = limitTimeTrainBean;
    }

    public void loadData(int practiceId, int type) {
        if (view == null) return;
        PracticeRequests.loadQuestionList(view, practiceId, type);
    }

    public void changeQuestion(QuestionView questionView, int index) {
        questionView.showQuestion(answerCardBean.questionBanks.get(index), index, false);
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
        if (view == null) return;
        view.showLoading();
        UploadUtils.uploadImages(paths, "practice", new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(List<UploadImageBean> images) {
                if (view != null) {
                    view.onSuccess(images);
                }
            }

            @Override
            public void onFail(String error, Exception e) {
                if (view != null) {
                    view.onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
                }
            }
        });
    }

    public void submitAllAnswers(int practiceId, int type) {
        if (view == null) return;
        PracticeRequests.submitAnswerAll(view, practiceId, type, null);
    }
}
