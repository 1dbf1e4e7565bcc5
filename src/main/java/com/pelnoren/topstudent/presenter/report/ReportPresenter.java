/*
 * Declares thirteen report operations. Eleven take a ReportView, while the two display helpers,
 * showReportError and showReportDialog, accept any BaseView and so can serve other screens.
 * Filters arrive as a string-to-string map, and export takes an id, text, type and count.
 */
package com.pelnoren.topstudent.presenter.report;

import com.norbelix.app.library.base.BaseView;

import java.util.Map;

public interface ReportPresenter {
    void refreshReport(ReportView view);

    void loadReportSummary(ReportView view);

    void searchReport(ReportView view, String query);

    void loadReportChart(ReportView view);

    void loadReportFilters(ReportView view, Map<String, String> params);

    void loadReport(ReportView view);

    void changeReportTab(ReportView view, int tab);

    void shareReport(ReportView view, String first, String second);

    void selectReportPeriod(ReportView view, int first, int second);

    void deleteReport(ReportView view, int id);

    void exportReport(ReportView view, int id, String text, int type, int count);

    void showReportError(BaseView view, int code);

    void showReportDialog(BaseView view, String title, String message);
}
