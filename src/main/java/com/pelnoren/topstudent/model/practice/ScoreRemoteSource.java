package com.pelnoren.topstudent.model.practice;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.contract2.PracticeReviewView;

public class ScoreRemoteSource {

    /**
     * questionId is forwarded unchanged. The view receives the analysis or the error.
     */
    public void loadAnalysis(PracticeReviewView view, int questionId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).getAllAnalysis(questionId), view);
    }

}
