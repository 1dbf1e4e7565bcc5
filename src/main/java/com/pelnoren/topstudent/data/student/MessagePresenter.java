/*
 * Presenter for the message screen. The methods that take a view pass it and an id straight to
 * static HomeworkRequests calls, which report to that view. The paged load and the read-all
 * request go through a NoticePresenter model that this presenter owns.
 */
package com.pelnoren.topstudent.data.student;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.HomeworkRequests;
import com.pelnoren.topstudent.presenter.notice.NoticePresenter;

/**
 * The raw BasePresenter type makes the inherited view untyped.
 */
public class MessagePresenter extends BasePresenter {
    private final NoticePresenter model = new NoticePresenter();
    public StateLiveData<Object> msgReadAll = new StateLiveData<>();

    public void markRead(BaseView view, int id) {
        HomeworkRequests.clearReadMessages(view, id);
    }

    public void deleteMessage(BaseView view, int userId) {
        HomeworkRequests.clearRedDot(view, userId);
    }

    public void loadUnreadCount(BaseView view, long userId) {
        HomeworkRequests.clearSingleRedDot(view, userId);
    }

    public void loadMessageDetail(BaseView view, long userId) {
        HomeworkRequests.deleteNotice(view, userId);
    }

    public void clearMessages(BaseView view) {
        HomeworkRequests.getNoticeList(view);
    }

    public void updateMessageStatus(BaseView view, int userId) {
        HomeworkRequests.getNoticeDetailList(view, userId);
    }

    /**
     * Uses the presenter's attached view rather than a parameter, passing page and size to the
     * model.
     */
    public void loadMessageCount(int currentPage, int pageSize) {
        model.loadNoticePage(view, currentPage, pageSize);
    }

    /**
     * 全部消息已读
     */
    public void loadMessages(int userId) {

        // Only success is handled, and the raw result is posted to msgReadAll.
        ApiListener subscriberOnNextListener = new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                msgReadAll.postData(o);
            }
        };

        // userId and the listener are handed to the model's loadNoticeDetail.
        model.loadNoticeDetail(subscriberOnNextListener, userId);

    }
}
