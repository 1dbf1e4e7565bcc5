/*
 * Two static helpers fetch practice exam lists through VideoKnowledgeService and pass each
 * Flowable, with the view, to RxScheduler. Neither shows a loading state first, so any progress
 * display is left to the caller.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.VideoKnowledgeService;

public class PracticeRequests2 {
    public static void loadPracticeDetail(BaseView baseView, int type, int sort) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VideoKnowledgeService.class).getChildExamList(type, sort), baseView);
    }

    public static void loadPracticeList(BaseView baseView, int type, int treeId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VideoKnowledgeService.class).getLastExamList(type, treeId), baseView);
    }
}
