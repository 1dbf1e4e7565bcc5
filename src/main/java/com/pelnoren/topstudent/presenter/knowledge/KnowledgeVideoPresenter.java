/*
 * Fetches two things for a video knowledge screen and exposes each through its own StateLiveData:
 * the result of VipRequests.loadVipInfo and a second-level knowledge bean for a line and knowledge
 * point. Each request posts the cast result on success. On failure it posts the error only when it
 * is a Throwable, then still runs the base listener's error handling.
 */
package com.pelnoren.topstudent.presenter.knowledge;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.PracticeRequests2;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.model.video.SecondLevelVideoKnowledgeBean;

public class KnowledgeVideoPresenter extends BasePresenter {
    public StateLiveData<SecondLevelVideoKnowledgeBean> secondLevelLiveData = new StateLiveData();
    /**
     * Written only by loadVipInfo; a non-Throwable error leaves it unchanged.
     */
    public StateLiveData<VipInfoBean> vipLiveData = new StateLiveData();

    public void loadVipInfo() {
        VipRequests.loadVipInfo(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                vipLiveData.postData((VipInfoBean) result);
            }

            @Override
            public void onError(Object error) {
                if (error instanceof Throwable) {
                    vipLiveData.postError((Throwable) error);
                }
                super.onError(error);
            }
        });
    }

    /**
     * lineId and knowledgePointId go to PracticeRequests2.loadPracticeList in that order, after
     * the listener; the result is cast to SecondLevelVideoKnowledgeBean.
     */
    public void loadSecondLevelKnowledge(int lineId, int knowledgePointId) {
        PracticeRequests2.loadPracticeList(new ApiListener() {

            @Override
            public void onSuccess(Object result) {
                secondLevelLiveData.postData((SecondLevelVideoKnowledgeBean) result);
            }

            @Override
            public void onError(Object error) {
                if (error instanceof Throwable) {
                    secondLevelLiveData.postError((Throwable) error);
                }
                super.onError(error);
            }
        }, lineId, knowledgePointId);
    }


}
