/*
 * Requests all analyses from SpecialApi for the given collect and paperType values and delivers
 * the result to a QuestionDetailView.
 */
package com.pelnoren.topstudent.presenter.exam;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.SpecialApi;
import com.pelnoren.topstudent.view.question.QuestionDetailView;

public class ReportPresenter {

    public void loadReport(QuestionDetailView view, int collect, int paperType) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialApi.class).getAllAnalysis(collect, paperType), view);
    }
}
