/*
 * Static helpers for timed and daily practice requests through ParentLimitTrainApi: download
 * status reports, history answers and reports, reward claims, starting and submitting daily
 * training, and a top-three question lookup. Each method gets the service from the RetrofitClient
 * singleton and hands the call with the BaseView to RxScheduler. loadQuestionList and the three
 * daily-training methods use doFlowableRequest2, and the others use doFlowableRequest.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;

public class PracticeRequests {

    /**
     * 上报下载文件状态
     */
    public static void downloadCallBack(BaseView baseView, String relativePath, long downloadId, int downloadStatus) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .downloadCallBack(relativePath, downloadId, downloadStatus), baseView);
    }

    /**
     * 历史做题->查看答案
     */
    public static void loadHistoryAnswerDetail(BaseView baseView, int answerRecordId, int questionId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getHistoryAnswerDetail(answerRecordId, questionId), baseView);
    }

    /**
     * 历史做题->做题->加载题目列表
     */
    public static void loadQuestionList(BaseView baseView, int answerRecordId, int questionId) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getQuestionList(answerRecordId, questionId), baseView);
    }

    /**
     * 历史做题->查看报告->加载那个报告数据
     */
    public static void loadResultReport(BaseView baseView, int answerRecordId, int flowId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getHistoryAnswer(answerRecordId, flowId), baseView);
    }

    /**
     * 模考结果报告
     */
    public static void startLimitTimeTrain(BaseView baseView, int type, int classLogDetailId) {
        // This requests the result report from getResultReport, keyed by type and
        // classLogDetailId, without showing a loading indicator.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getResultReport(type, classLogDetailId), baseView);
    }
    /**
     * 历史做题->领取奖励
     */
    public static void receiveReward(BaseView baseView, int flowId, int answerRecordId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .receiveReward(flowId, answerRecordId), baseView);
    }

    /**
     * 每日题训开始答题
     */
    public static void startAnswer(BaseView baseView, int flowId, int systemVolumeId) {
        // Only the three daily-training methods check for a null view before showing loading. The
        // view, null or not, is still handed to RxScheduler below.
        if (null != baseView) {
            baseView.showLoading();
        }

        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .startAnswer(flowId, systemVolumeId), baseView);
    }

    /**
     * 每日题训一次性提交所有答案
     */
    public static void submitAnswerAll(BaseView baseView, int flowId, int answerRecordId, Long timeConsuming) {
        if (null != baseView) {
            baseView.showLoading();
        }

        // timeConsuming is a boxed Long here, while submitAnswerOne takes a primitive long, so
        // this signature also accepts a null Long.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .submitAnswerAll(flowId, answerRecordId, timeConsuming), baseView);
    }

    /**
     * 每日题训提交一次答案
     */
    public static void submitAnswerOne(BaseView baseView, int flowId, int answerRecordId, String answer, String soundClipUrl, long timeConsuming, int questionId) {
        if (null != baseView) {
            baseView.showLoading();
        }

        // The answer text, sound clip URL, time spent and question id are forwarded unchanged in
        // the API's parameter order, and nothing is validated here.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .submitAnswerOne(flowId, answerRecordId, answer, soundClipUrl, timeConsuming, questionId), baseView);
    }

    public static void loadTopThreeQuestion(BaseView baseView, int flowId, int systemVolumeId) {
        // This takes the same flowId and systemVolumeId pair as startAnswer but shows no loading
        // indicator.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class)
                .getTopThreeQuestion(flowId, systemVolumeId), baseView);
    }
}
