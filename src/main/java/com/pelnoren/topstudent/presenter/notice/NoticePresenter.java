/*
 * Forwards notice paging and read-marking calls to HomeworkRequests. It holds no state.
 */
package com.pelnoren.topstudent.presenter.notice;

import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.api2.HomeworkRequests;

public class NoticePresenter {

    public void loadNoticePage(BaseView view, int mCurPage, int size) {
        HomeworkRequests.getSystemMessagePage(view, mCurPage, size);
    }

    public void loadNoticeDetail(BaseView view, int id) {
        // The id is passed to markAllSystemMessagesRead, the same helper
        // HomePresenter.showReportError uses.
        HomeworkRequests.markAllSystemMessagesRead(view, id);
    }
}
