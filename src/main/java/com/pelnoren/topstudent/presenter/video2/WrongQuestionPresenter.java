/*
 * Loads exam information and the exam list for one exam paper subject through an ExamPresenter,
 * delivering both to the attached view; both do nothing when no view is attached.
 */
package com.pelnoren.topstudent.presenter.video2;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.pelnoren.topstudent.presenter.exam.ExamPresenter;
import com.pelnoren.topstudent.view.question.QuestionListView;

public class WrongQuestionPresenter extends BasePresenter<QuestionListView> {
    private ExamPresenter model = new ExamPresenter();
    //查询视频列表
    public static final String REQUEST_TYPE_SELECT_VIDEO_BY_QUESTION = "selectVideoByQuestion";


    /**
     * 错题和试卷信息
     */
    public void requestExamInfo(int examPaperSubjectId) {
        if (view == null) return;
        model.loadExamInfo(view, examPaperSubjectId);
    }

    /**
     * 错题列表
     */
    public static final String REQUEST_TYPE_WRON_GQUESTION_LIST = "apiWrongQuestionList";

    public void requestExamList(int examPaperSubjectId) {
        if (view == null) return;
        // Only the list request sets the shared RetrofitClient request type; requestExamInfo
        // leaves whatever type was set last.
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_WRON_GQUESTION_LIST);
        model.loadExamList(view, examPaperSubjectId);

    }


}
