/*
 * Holds one score comparison, the student's marks beside the average and maximum marks, tagged by
 * type.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

public class MarksAnalysisBean {
    public int type;
    public double avgMarks;
    public double marks;
    public double maxMarks;
}
