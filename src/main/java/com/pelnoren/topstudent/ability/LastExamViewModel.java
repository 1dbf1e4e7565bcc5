/*
 * Collects the last-exam screen's requests. Only loadLastExamDetail publishes through a
 * StateLiveData field. The other methods either hand a BaseView straight to StudentRequests or
 * VipRequests, which leaves result delivery to those calls, or fire a request whose success is
 * ignored.
 */
package com.pelnoren.topstudent.ability;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.bean.ability_level.LastExamDetailBean;

public class LastExamViewModel extends BasePresenter {
    public StateLiveData<LastExamDetailBean> videoLiveData = new StateLiveData<>();
    public void loadLastExamDetail(int answerId){
        StudentRequests.getLastExamDetail(new ApiListener() {
            @Override
            public void onError(Object e) {
                videoLiveData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                videoLiveData.postData((LastExamDetailBean) date);
            }
        },answerId);
    }

    /**
     * Forwards paperId to StudentRequests.likeVideo. The result goes to baseView, not to a field
     * here.
     */
    public void loadQuestionList(BaseView baseView,int paperId){
        StudentRequests.likeVideo(baseView,paperId);
    }

    public void loadLastExamStatus(int id){
        // recordVideoPlay gets a listener that does nothing on success and only defers to the base
        // handling on error, so callers get no result.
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

    /**
     * Arguments pass through in the same order, including pageNumber and pageSize, with no range
     * check here.
     */
    public void loadStudyRecord(BaseView baseView,int id,int pageNumber,int pageSize,int enumValue){
        StudentRequests.recordVideoWatch(baseView,id,pageNumber,pageSize,enumValue);
    }

    public void loadChapterTree(BaseView baseView){
        VipRequests.loadVipInfo(baseView);
    }

}
