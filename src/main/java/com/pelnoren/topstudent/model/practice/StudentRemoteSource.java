/*
 * Loads a practice's wrong-question list, a limit answer and a question's video through
 * ParentLimitTrainApi. Each result or error is delivered to the given PracticeDetailView by
 * RxScheduler.doFlowableRequest. Only loadLimitAnswer reads shared state, namely the current
 * student held by ParentConfigCache.
 */
package com.pelnoren.topstudent.model.practice;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.contract2.PracticeDetailView;

public class StudentRemoteSource {

    /**
     * limitId and limitLogDetailId are forwarded to the server unchanged.
     */
    public void loadWrongQuestions(final PracticeDetailView view, int limitId, int limitLogDetailId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).getWrongQuestionList(limitId, limitLogDetailId), view);
    }

    /**
     * Expects a current student to be cached. Its schoolId, gradeId, classId and stuId follow
     * limitId in the request, so the answer is for whichever student is current when this is
     * called.
     */
    public void loadLimitAnswer(PracticeDetailView view, int limitId) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getLimitAnswer(limitId, studentBean.schoolId, studentBean.gradeId, studentBean.classId, studentBean.stuId), view);
    }

    public void loadVideoByQuestion(PracticeDetailView view, int questionId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).selectVideoByQuestion(questionId), view);
    }
}
