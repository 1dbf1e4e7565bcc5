/*
 * Loads a special paper's answers and its wrong questions into a QuestionListView through
 * SpecialApi. The answer lookup takes the school, grade, class and student ids from the cached
 * current student.
 */
package com.pelnoren.topstudent.presenter.exam;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.SpecialApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.view.question.QuestionListView;

public class ExamPresenter {

    public void loadExamInfo(QuestionListView view, int paperId) {
        StudentBean mCurrentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        // Without a current student no request is made, so the view receives no callback at all.
        if (mCurrentStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialApi.class).getSpecialAnswers(paperId, mCurrentStudent.schoolId, mCurrentStudent.gradeId, mCurrentStudent.classId, mCurrentStudent.stuId), view);
    }

    public void loadExamList(QuestionListView view, int paperId) {
        // Unlike loadExamInfo, this needs no cached student, only the paper id.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialApi.class).getSpecialWrongQuestions(paperId), view);
    }
}
