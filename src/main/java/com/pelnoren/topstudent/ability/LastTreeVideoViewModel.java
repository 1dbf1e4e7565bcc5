/*
 * Mirrors the last-exam presenter for the chapter-tree video screen. loadLastTreeVideo publishes a
 * LastTreeVideoBean or an error to videoLiveData. The remaining methods delegate to the same
 * StudentRequests and VipRequests calls, either through a BaseView or with a listener that ignores
 * success.
 */
package com.pelnoren.topstudent.ability;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.bean.ability_level.LastTreeVideoBean;

public class LastTreeVideoViewModel extends BasePresenter {
    public StateLiveData<LastTreeVideoBean> videoLiveData = new StateLiveData<>();
    public void loadLastTreeVideo(int answerId,int chapterId){
        // answerId and chapterId follow the listener in that order.
        StudentRequests.getLastTreeVideoDetail(new ApiListener() {
            @Override
            public void onError(Object e) {
                videoLiveData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                videoLiveData.postData((LastTreeVideoBean) date);
            }
        },answerId,chapterId);
    }

    public void loadTreeQuestionList(BaseView baseView,int paperId){
        StudentRequests.likeVideo(baseView,paperId);
    }

    public void loadLastTreeStatus(int id){
        // Fire-and-forget: success is dropped, and errors reach only the base listener's handling.
        StudentRequests.recordVideoPlay(new ApiListener() {
            @Override
            public void onError(Object e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                ;
            }
        },id);
    }

    public void loadTreeStudyRecord(BaseView baseView,int id,int pageNumber,int pageSize,int enumValue){
        StudentRequests.recordVideoWatch(baseView,id,pageNumber, pageSize ,enumValue);
    }

    /**
     * Forwards to VipRequests.loadVipInfo, and the BaseView receives the response.
     */
    public void loadTreeChapter(BaseView baseView){
        VipRequests.loadVipInfo(baseView);
    }
}
