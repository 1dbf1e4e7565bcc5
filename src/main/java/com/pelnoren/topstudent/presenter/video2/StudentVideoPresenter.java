/*
 * Requests the report for one exam paper subject through a ReportPresenter, for the student
 * currently held in ParentConfigCache, and delivers it to the attached view.
 */
package com.pelnoren.topstudent.presenter.video2;

import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.exam.ReportPresenter;
import com.pelnoren.topstudent.view.question.QuestionDetailView;

public class StudentVideoPresenter extends BasePresenter<QuestionDetailView> {
    private ReportPresenter model = new ReportPresenter();


    public void requestReport(int examPaperSubjectId) {
        if (view == null) return;
        // The student is read at call time, so changing the current student changes whose report
        // the next call loads; stuId is read without a null check, so a current student must be
        // set.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        model.loadReport(view, examPaperSubjectId, studentBean.stuId);
    }
}
