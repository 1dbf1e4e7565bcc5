/*
 * Holds one student's report card for a timed practice: marks, maximum marks, correct rate, end
 * time and the ids of the student, class and practice.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

public class ReportCardBean {
    public double marks;
    public double currectRate;
    public double maxMarks;
    public long endTime;
    public int stuId;
    public String stuName;
    public int classId;
    public int limitPracticeId;
}
