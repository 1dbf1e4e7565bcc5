package com.pelnoren.topstudent.model.practice;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.contract2.PracticeDetailView;

public class StudentRemoteSource {

    /**
     * current and pageSize are forwarded to the server unchanged.
     */
    public void loadStudentPage(final PracticeDetailView view, int current, int pageSize) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).getWrongQuestionList(current, pageSize), view);
    }

    /**
     * Reads the school, grade, class and student ids from the cached current student. That student
     * must be set, or this throws NullPointerException before any request is made.
     */
    public void loadStudentInfo(PracticeDetailView view, int videoId) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getLimitAnswer(videoId, studentBean.schoolId, studentBean.gradeId, studentBean.classId, studentBean.stuId), view);
    }

    public void loadStudentList(PracticeDetailView view, int schoolId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).selectVideoByQuestion(schoolId), view);
    }
}
