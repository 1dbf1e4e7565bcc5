package com.pelnoren.topstudent.presenter.limit_time_train;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.UploadUtils;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.api.PracticeRequests;
import com.pelnoren.topstudent.contract2.PracticeListView;

import java.util.List;

/**
 * Answering a practice page by page. Submitting the whole paper goes to the oneClickQuestions
 * endpoint for type 4 (submitAnswerBatch) and to the after-class endpoint for the other types
 * (submitAnswers); both results arrive in apiSubmitAnswerAllData. Uploaded pictures go to the view.
 */
public class AnswerQuestionPresenter extends BasePresenter<PracticeListView> {

    public StateLiveData<AnswerCardBean> apiSubmitAnswerOneData = new StateLiveData<>();
    public StateLiveData<SubmitAnswerAllBean> apiSubmitAnswerAllData = new StateLiveData<>();

    /**
     * The paper being answered, and its answer card (the questions), for the older timed-training
     * screen that answers one question at a time through QuestionView.
     */
    public LimitTimeTrainBean limitTimeTrainBean;
    private AnswerCardBean answerCardBean;

    public AnswerQuestionPresenter(Context context) {
        this.context = context;
    }

    public AnswerQuestionPresenter(AnswerCardBean answerCardBean, LimitTimeTrainBean limitTimeTrainBean) {
        this.answerCardBean = answerCardBean;
        this.limitTimeTrainBean = limitTimeTrainBean;
    }

    /**
     * Starts the answering time of the paper; the remaining time (a Long) reaches the view.
     */
    public void startAnswer(int practiceId, int type) {
        if (view == null) return;
        com.pelnoren.topstudent.api2.PracticeRequests.startAnswer(view, practiceId, type);
    }

    public void loadQuestion(QuestionView questionView, int index) {
        questionView.showQuestion(answerCardBean.questionBanks.get(index), index, false);
    }

    /**
     * Submits the whole paper; the SubmitAnswerAllBean reaches the view.
     */
    public void submitAllAnswer(int practiceId, int type) {
        if (view == null) return;
        com.pelnoren.topstudent.api2.PracticeRequests.submitAnswerAll(view, practiceId, type, null);
    }

    public void submitAnswerBatch(int practiceId, Long timeConsuming) {
        PracticeRequests.submitAnswerAll(submitAllListener(), practiceId, timeConsuming);
    }

    public void submitAnswers(int practiceId, int type, Long timeConsuming) {
        com.pelnoren.topstudent.api2.PracticeRequests.submitAnswerAll(submitAllListener(), practiceId, type, timeConsuming);
    }

    public void uploadImages(List<String> paths) {
        if (view == null) {
            return;
        }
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

    private ApiListener submitAllListener() {
        return new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiSubmitAnswerAllData.postData((SubmitAnswerAllBean) data);
            }

            @Override
            public void onError(Object e) {
                apiSubmitAnswerAllData.postError((Throwable) e);
                super.onError(e);
            }
        };
    }
}
