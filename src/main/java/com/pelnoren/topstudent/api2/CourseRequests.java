/*
 * Issues reward, sign-in, lottery, invite and task requests through the RewardApi endpoint
 * interface. Each method gets a RewardApi proxy from the shared RetrofitClient instance and calls
 * one endpoint with the caller's arguments. It then passes the resulting Flowable, together with
 * the caller's BaseView, to an RxScheduler helper. Seven methods first call showLoading on the
 * view when it is not null. No state is kept between calls, so the methods can run in any order.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.RewardApi;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Holds only static methods and no fields. The Flowable is used as a raw type, so the response
 * type each RewardApi method declares is dropped at this point.
 */
public class CourseRequests {
    
    public static void getSignPeriodsData(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getSignPeriodsData();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void sign(BaseView baseView, int courseId) {
        // courseId is forwarded unchanged, and no range check is made on it here.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).sign(courseId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void checkStudyReward(BaseView baseView) {
        // This null check lets a caller pass no view and still send the request; without it,
        // showLoading would throw a NullPointerException. The view, null or not, is still handed
        // on to RxScheduler.
        if(baseView != null){
            baseView.showLoading();
        }

        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).checkStudyReward();
        // Goes through doFlowableRequest2 rather than doFlowableRequest, as do the other methods
        // here that show loading, apart from getLotteryList.
        RxScheduler.doFlowableRequest2(flowable, baseView);
    }

    public static void getAllRewardList(BaseView baseView, int studentCurrencyStuId, int page, int journalStuId) {
        // The three ints go to the endpoint in the order received. Swapping studentCurrencyStuId
        // and journalStuId at a call site would still compile but would put each value in the
        // other's slot: (5, 1, 5) and (5, 1, 7) differ only in the last position.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getAllRewardList(studentCurrencyStuId, page, journalStuId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void drawLottery(BaseView baseView, int studentCurrencyStuId, int userScript) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).drawLottery(studentCurrencyStuId, userScript);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getLotteryInventory(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getLotteryInventory();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getLotteryList(BaseView baseView) {
        if(baseView != null){
            baseView.showLoading();
        }

        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getLotteryList();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getLotteryRewards(BaseView baseView, int lotteryItemId) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getLotteryRewards(lotteryItemId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getReceiveRecord(BaseView baseView, int lotteryId, int articleId, int lotteryRewardRecordId) {
        // The three ids are forwarded in the order lotteryId, articleId, lotteryRewardRecordId.
        // None is filtered, so a zero in any slot is sent as zero.
        if(baseView != null){
            baseView.showLoading();
        }

        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getReceiveRecord(lotteryId, articleId, lotteryRewardRecordId);
        RxScheduler.doFlowableRequest2(flowable, baseView);
    }

    public static void getReceiveTotal(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getReceiveTotal();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getRewardList(BaseView baseView, int rewardId, int page, int classId) {
        if(baseView != null){
            baseView.showLoading();
        }

        // A constant 30 is passed as the fourth endpoint argument, so callers choose rewardId,
        // page and classId but never this value. For example, a call with (baseView, 2, 1, 9)
        // sends 2, 1, 9, 30.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getRewardList(rewardId, page, classId, 30);
        RxScheduler.doFlowableRequest2(flowable, baseView);
    }

    public static void getRewardModules(BaseView baseView, int moduleId) {
        if(baseView != null){
            baseView.showLoading();
        }

        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getRewardModules(moduleId);
        RxScheduler.doFlowableRequest2(flowable, baseView);
    }

    /**
     * The three ints are passed straight through in the order userActionType, page, userNeedType,
     * after loading is shown.
     */
    public static void receivePracticeReward(BaseView baseView, int userActionType, int page, int userNeedType) {
        if(baseView != null){
            baseView.showLoading();
        }

        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).receivePracticeReward(userActionType, page, userNeedType);
        RxScheduler.doFlowableRequest2(flowable, baseView);
    }

    public static void receiveAllRewards(BaseView baseView, int userNeedType) {
        if(baseView != null){
            baseView.showLoading();
        }

        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).receiveAllRewards(userNeedType);
        RxScheduler.doFlowableRequest2(flowable, baseView);
    }

    public static void getLotteryRewardRecord(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getLotteryRewardRecord();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getUserRewardRecords(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getUserRewardRecords();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void completeTask(BaseView baseView, Map<String, String> params) {
        // The params map is passed through unmodified, so its keys and values are whatever the
        // caller built, and an empty map is forwarded as is.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).completeTask(params);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getGiftIntro(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getGiftIntro();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getInviteIndexData(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getInviteIndexData();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getNoReceiveRewardInfo(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getNoReceiveRewardInfo();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void receiveInviteReward(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).receiveInviteReward();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getNoReceiveRewardInfoByParams(BaseView baseView, Map<String, String> params) {
        // As with completeTask, the map reaches the endpoint without any key being added or
        // checked here.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getNoReceiveRewardInfoByParams(params);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void reissueSign(BaseView baseView, int userId, int courseType) {
        // userId comes from the caller rather than from a cached student, so the request is made
        // for whichever id is given, together with courseType.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).reissueSign(userId, courseType);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getReissueSignInfo(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getReissueSignInfo();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getTaskList(BaseView baseView, int userId) {
        // userId is supplied by the caller and forwarded unchanged.
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getTaskList(userId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }

    public static void getUserShareCount(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(RewardApi.class).getUserShareCount();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
}
