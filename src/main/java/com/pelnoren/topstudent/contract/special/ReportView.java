package com.pelnoren.topstudent.contract.special;

/**
 * The special test report and its ranking pages; the report arrives in onSuccess as a
 * TestsReportBean.
 */
public interface ReportView extends RefreshView {
}
