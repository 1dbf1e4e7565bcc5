package com.pelnoren.topstudent.mvp.view;

import com.norbelix.app.library.base.BaseView;

/**
 * View of the older timed-training report (TestsReportActivity); declares no members beyond
 * BaseView.
 */
public interface TestsReportView extends BaseView {
}
