/*
 * Presenter for answering a paper: requests go through PaperRequests, and results are posted to
 * public StateLiveData fields. loadPaperAnswerCard and loadPaperAnswerSheet feed the same
 * answer-card field, so whichever response arrives last is what observers see. Loaders that
 * override onError post the failure before the listener's default handling. The two unlock loaders
 * post successes only.
 */
package com.pelnoren.topstudent.papertrain;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.PaperRequests;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainAnswerCardBean;

public class PaperTrainViewModel extends BasePresenter {
    //答题卡
    public StateLiveData<PaperTrainAnswerCardBean> paperTrainAnswerCardBean = new StateLiveData<>();
    //unlock状态
    public StateLiveData<Object> getUnLock = new StateLiveData<>();


    //提交单道题答案
    public StateLiveData<PaperTrainAnswerCardBean> submitAnswerOneData = new StateLiveData<>();
    //提交全部答案
    public StateLiveData<Boolean> submitAnswerAllData = new StateLiveData<>();
    public StateLiveData<Integer> unlockErrorVideoData = new StateLiveData<>();
    public PaperTrainViewModel() {

    }

    //开始加载卷测
    public void loadPaperAnswerCard(long paperId,int sourcetype){
        PaperRequests.getAnswerDetail(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                paperTrainAnswerCardBean.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                paperTrainAnswerCardBean.postData((PaperTrainAnswerCardBean) data);
            }
        },paperId,sourcetype);
    }


    //开始加载卷测
    public void loadPaperAnswerSheet(long paperId){
        // Calls getQuestionList with only paperId, but posts into paperTrainAnswerCardBean, the
        // same field loadPaperAnswerCard fills.
        PaperRequests.getQuestionList(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                paperTrainAnswerCardBean.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                paperTrainAnswerCardBean.postData((PaperTrainAnswerCardBean) data);
            }
        },paperId);
    }

    //提交全部答案
    public void submitPaperAnswers(int subjectId){
        // The success payload is cast to Boolean and posted to submitAnswerAllData. A payload of
        // another type would throw ClassCastException inside onSuccess.
        PaperRequests.commitPaper(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                submitAnswerAllData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                submitAnswerAllData.postData((Boolean) data);
            }
        },subjectId);


    }



    public void loadUnlockState(long questionid,int type){
        // onError is not overridden, so this call gives getUnLock no error state.
        PaperRequests.unlockDeepAnalysis(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                getUnLock.postData(data);
            }
        },questionid,type);
    }

    public void loadErrorVideoUnlock(int questionSubId,int type){
        // Success only; the payload must be an Integer for the cast to pass.
        PaperRequests.unlockErrorVideo(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                unlockErrorVideoData.postData((Integer) data);
            }
        },questionSubId,type);
    }

    public void fetchPaperTrainData(final ApiListener paperDetailTrain, long paperId){
        // Forwards the caller's listener; no field of this presenter is updated.
        PaperRequests.loadBigVipInfo(paperDetailTrain,paperId);
    }

}
