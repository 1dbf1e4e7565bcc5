/*
 * Loads reward-exchange data for the UI. Each method sends one request with an anonymous
 * ApiListener, and the callback posts the outcome into a public StateLiveData that observers
 * watch. Both paged loads read curPage, which nothing in this class changes.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ClassroomRequests;
import com.pelnoren.topstudent.api.UserApi;
import com.pelnoren.topstudent.bean.PageBaseBean2;
import com.pelnoren.topstudent.bean.inclass.ExchangeRecordItemBean;
import com.pelnoren.topstudent.bean.inclass.RewardExchangeItemBean;
import com.norbelix.app.library.base.ApiListener;

public class RewardExchangePresenter extends BasePresenter {
    /**
     * Typed as Object because it receives a reward page, the exchange config response, or an error
     * value.
     */
    public StateLiveData<Object> finishLoad = new StateLiveData<>();
    /**
     * Error channel for the record, exchange, config and balance requests; loadFinishInfo does not
     * use it.
     */
    public StateLiveData<Object> failLoad = new StateLiveData<>();
    public StateLiveData<Object> balanceBeanData = new StateLiveData<>();
    public StateLiveData<Object> apiRewardExchangeSuccess = new StateLiveData<>();
    public StateLiveData<PageBaseBean2<ExchangeRecordItemBean>> apiGetStudentExchangeRecordSuccess = new StateLiveData<>();

    /**
     * Page number sent with both record requests; it starts at 1, and any paging has to change it
     * from outside.
     */
    public int curPage = 1;
    /**
     * 兑换记录
     */
    public void loadExchangeRecords(){
        ClassroomRequests.getExchangeRecord(new ApiListener(){
            @Override
            public void onError(Object value) {
                super.onError(value);
                // The cast assumes the error value is a Throwable; any other type would throw
                // ClassCastException here.
                failLoad.postError((Throwable) value);
            }

            @Override
            public void onSuccess(Object value) {
                // Unchecked cast; the element type is not checked at runtime, so a mismatch shows
                // up only when observers read the items.
                PageBaseBean2<ExchangeRecordItemBean> bean = (PageBaseBean2<ExchangeRecordItemBean>) value;
                apiGetStudentExchangeRecordSuccess.postData(bean);
            }
        }, curPage);
    }
    /**
     * 从仓库中选择奖励兑换
     */
    public void loadFinishInfo(){
        ClassroomRequests.getRewardRecord(new ApiListener(){
            @Override
            public void onError(Object value) {
                super.onError(value);
                // The raw error value is posted as ordinary data, not through postError, so
                // finishLoad observers get errors as data.
                finishLoad.postData(value);
            }

            @Override
            public void onSuccess(Object value) {
                PageBaseBean2<RewardExchangeItemBean> bean = (PageBaseBean2<RewardExchangeItemBean>) value;
                finishLoad.postData(bean);
            }
        }, curPage);
    }
    /**
     * 直接从仓库中兑换宝箱
     */
    public void exchangeReward(RewardExchangeItemBean item, int num){
        ClassroomRequests.rewardExchange(new ApiListener(){
            @Override
            public void onError(Object value) {
                super.onError(value);
                failLoad.postError((Throwable) value);
            }

            @Override
            public void onSuccess(Object value) {
                apiRewardExchangeSuccess.postData(value);
            }
        }, item.giftId, num);
    }

    /**
     * 获取从仓库中兑换的配置
     */
    public void loadExchangeConfig(){
        ClassroomRequests.getRewardExchangeList(new ApiListener(){
            @Override
            public void onError(Object value) {
                super.onError(value);
                failLoad.postError((Throwable) value);
            }

            @Override
            public void onSuccess(Object value) {
                // Posts to the same finishLoad as loadFinishInfo, so its observers cannot tell the
                // two results apart by channel.
                finishLoad.postData(value);
            }
        });
    }

    public void loadBalance(){
        // Unlike the other methods, this one builds the call from the UserApi service itself and
        // runs it through RxScheduler.doFlowableRequest2.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(UserApi.class).getBalance(),
                new ApiListener(){
                    @Override
                    public void onError(Object value) {
                        super.onError(value);
                        failLoad.postError((Throwable) value);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        balanceBeanData.postData(value);
                    }
                });
    }

}
