/*
 * Bundles a test report as three lists: score analyses, report cards and rank analyses, each using
 * a bean from this package.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class TestsReportBean extends BaseBean {
    public List<MarksAnalysisBean> marksAnalysis;
    public List<ReportCardBean> reportCard;
    public List<ReportCardRankBean> reportCardRankAnalyse;
}
