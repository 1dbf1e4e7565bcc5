package com.pelnoren.topstudent.presenter.limit_time_train;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.PracticeRequests;
import com.pelnoren.topstudent.api2.ExamRequest;

/**
 * Analysis of one answered question: from the oneClickQuestions endpoint for type 4
 * (loadAnalysisById), from the after-class endpoint for the other types (loadAnalysis). Both post
 * to apiQuestionAnalysisData.
 */
public class QuestionDetailPresenter2 extends BasePresenter<BaseView> {

    public StateLiveData<AnswerCardBean> apiQuestionAnalysisData = new StateLiveData<>();

    public QuestionDetailPresenter2(Context context) {
        this.context = context;
    }

    public void loadAnalysis(int logDetailId, int type) {
        ExamRequest.getQuestionAnalysis(analysisListener(), logDetailId, type);
    }

    public void loadAnalysisById(int logDetailId) {
        PracticeRequests.getQuestionAnalysis(analysisListener(), logDetailId);
    }

    private ApiListener analysisListener() {
        return new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiQuestionAnalysisData.postData((AnswerCardBean) data);
            }

            @Override
            public void onError(Object e) {
                apiQuestionAnalysisData.postError((Throwable) e);
                super.onError(e);
            }
        };
    }
}
