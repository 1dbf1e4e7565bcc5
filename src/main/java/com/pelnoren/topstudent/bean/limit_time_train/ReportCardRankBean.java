/*
 * Holds one ranking entry: a rank, several rank percentages and the submission count, tagged by
 * type.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

public class ReportCardRankBean {
    public int type;
    public int rank;
    public double rankPercentage;
    public double upRankPercentage;
    public double selfRankPercentage;
    public int commitCounts;
}
