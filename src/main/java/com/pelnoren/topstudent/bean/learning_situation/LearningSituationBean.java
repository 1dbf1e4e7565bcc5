/*
 * Holds a learning-situation summary: a deadline, whether the student is a trained student, the
 * answered-question counts for the student and the top student, and a list of per-item details.
 */
package com.pelnoren.topstudent.bean.learning_situation;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class LearningSituationBean extends BaseBean {
    public boolean isTrainStu;
    public String deadline;
    public int myAnswerQuestionNum;
    public int topStuAnswerQuestionNum;
    public List<LearningSituationItemBean> details;
}
