/*
 * Carries one student's past after-class practice result: practice and class ids, marks against
 * total marks, correct rate, class rank, question and correct counts, time taken, reward status
 * and the per-question list in details.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

import java.util.List;

public class AfterClassHistoryAnswerBean extends BaseBean {
    public long createTime;
    public int practiceId;
    public int practiceClassesLogId;
    public String practiceName;
    public double totalMarks;
    public double marks;
    public double currectRate;
    public int classRank;
    public int stuId;
    public String stuName;
    public int classId;
    public String className;
    public List<QuestionBankBean> details;
    public int id;
    public int questionCounts;
    public int correctCounts;
    public boolean manualFlag;
    public int practiceType;
    public int timeConsuming;
    public int rewardStatus;
    public int transparent;
    /**
     * Starts false until code or deserialization sets it.
     */
    public boolean downloadPracticeFlag=false;
}
