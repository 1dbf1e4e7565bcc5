/*
 * Marker interface that extends BaseView and adds no methods of its own.
 */
package com.pelnoren.topstudent.presenter.report;

import com.norbelix.app.library.base.BaseView;

public interface ReportView extends BaseView {
}
