package com.pelnoren.topstudent.model.practice;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.contract2.PracticeResultView;

public class ReportRemoteSource {

    /**
     * type and classLogDetailId are forwarded unchanged. The view receives the report or the error.
     */
    public void loadReport(PracticeResultView view, int type, int classLogDetailId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).getResultReport(type, classLogDetailId), view);
    }

}
