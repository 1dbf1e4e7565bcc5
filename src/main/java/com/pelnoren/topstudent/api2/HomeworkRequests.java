/*
 * Static helpers for in-app message requests: paged system messages, mark-all-read, red-dot lookup
 * and clearing, message details and deletion. Each one gets MessageApi from the RetrofitClient
 * singleton and passes the call with the BaseView to RxScheduler. The first two methods use
 * doFlowableRequest and the rest use doFlowableRequest2, and none of them shows a loading
 * indicator.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.MessageApi;

public class HomeworkRequests {
    /**
     * 查询站内信
     */
    public static void getSystemMessagePage(BaseView view, int pageSize, int pageNumber) {
        // The API's first argument is always 20 here, and the caller's pageSize and pageNumber
        // fill the second and third slots, in that order.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(MessageApi.class)
                .getSystemMessageList(20, pageSize, pageNumber), view);
    }

    /**
     * 一键标记已读
     */
    public static void markAllSystemMessagesRead(BaseView view, int receiverType) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(MessageApi.class)
                .readAll(receiverType), view);
    }

    /**
     * 查询消息小红点
     */
    public static void getNoticeList(BaseView view) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(MessageApi.class)
                .getMessageList1(), view);
    }

    /**
     * 获取站内信详情列表
     */
    public static void getNoticeDetailList(BaseView view, int notId) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(MessageApi.class)
                .getMessageList2(notId), view);
    }

    /**
     * 消息删除(逻辑删除)
     */
    public static void deleteNotice(BaseView view, long id) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(MessageApi.class)
                .delNotice(id), view);
    }

    /**
     * 清除单个消息小红点
     */
    public static void clearSingleRedDot(BaseView view, long id) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(MessageApi.class)
                .clearSingleRed(id), view);
    }

    /**
     * 全部官方，登录，系统消息的小红点
     */
    public static void clearRedDot(BaseView view, int receiverType) {
        // clearRedDot and clearReadMessages take the same receiverType but call different
        // endpoints, clearRed and clearRead, so pick the one that matches the intent.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(MessageApi.class)
                .clearRed(receiverType), view);
    }

    /**
     * 清除一类消息
     */
    public static void clearReadMessages(BaseView view, int receiverType) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(MessageApi.class)
                .clearRead(receiverType), view);
    }

}
