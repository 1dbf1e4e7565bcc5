/*
 * Groups the classroom's question-record requests. Most methods pass the caller's ApiListener and
 * parameter map straight to a ClassroomRequests call, so results return to that listener. The
 * teacher sort and the student answer record instead post into public StateLiveData fields. The
 * request actually sent is fixed by the ClassroomRequests method each wrapper calls.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.ClassroomRequests;
import com.pelnoren.topstudent.bean.inclass.InClassQuestionRecordBean;

import java.util.List;
import java.util.Map;

public class AskRecordViewModel extends  BasePresenter {

    /**
     * The listener and map go to loadAnswerQuestionRank, and the listener receives the outcome.
     */
    public void fetchAskRecordList(ApiListener apiListener, Map<String, Object> map) {
            ClassroomRequests.loadAnswerQuestionRank(apiListener,map);
    }

    /**
     * Holds the teacher sort as a list of Integer. The response is cast without checking element
     * types.
     */
    public StateLiveData<List<Integer>> apiGetAskRecordTeacherSortData = new StateLiveData<>();
    public void loadTeacherSort(long liveId) {
        ClassroomRequests.getAskRecordTeacherSort(new ApiListener() {
            @Override
            public void onError(Object e) {
                // The error is cast to Throwable and posted before the base listener's onError
                // runs.
                apiGetAskRecordTeacherSortData.postError((Throwable) e);
                super.onError(e);
            }
            @Override
            public void onSuccess(Object date) {
                apiGetAskRecordTeacherSortData.postData((List<Integer>) date);
            }
        },liveId);
    }

    public StateLiveData<InClassQuestionRecordBean> apiGetStudentAnswerAskRecordData = new StateLiveData<>();
    /**
     * The map is not modified here before reaching getAnswerAskRecord. The response is cast to
     * InClassQuestionRecordBean.
     */
    public void loadStudentAnswerRecord(Map<String, Object> map) {
        ClassroomRequests.getAnswerAskRecord(new ApiListener() {
            @Override
            public void onError(Object e) {
                apiGetStudentAnswerAskRecordData.postError((Throwable) e);
                super.onError(e);
            }
            @Override
            public void onSuccess(Object date) {
                apiGetStudentAnswerAskRecordData.postData((InClassQuestionRecordBean) date);
            }
        },map);
    }

    /**
     * 获得提问配置信息
     */
    public void fetchAskConfig(ApiListener listener, Map<String, Object> searchParam){
        // searchParam goes to loadPracticeList, and the caller's listener gets the outcome.
        ClassroomRequests.loadPracticeList(listener, searchParam);
    }
    /**
     * 一轮问答动态数据
     */
    public void fetchAskStatus(ApiListener listener, Map<String, Object> searchParam){
        // searchParam goes to loadStudentSelfLearningRecord with the caller's listener.
        ClassroomRequests.loadStudentSelfLearningRecord(listener, searchParam);
    }

    /**
     * 条件获取问答详情
     */
    public void fetchAskDetail(ApiListener listener, Map<String, Object> searchParam){
        // searchParam goes to loadInteractiveRank with the caller's listener.
        ClassroomRequests.loadInteractiveRank(listener, searchParam);
    }

    /**
     * fetchAskSummary and fetchAskTotals follow the same pattern, calling loadLikeRank and
     * loadRewardRank with the caller's listener and map.
     */
    public void fetchAskSummary(ApiListener listener, Map<String, Object> searchParam){
        ClassroomRequests.loadLikeRank(listener, searchParam);
    }

    public void fetchAskTotals(ApiListener listener, Map<String, Object> searchParam){
        ClassroomRequests.loadRewardRank(listener, searchParam);
    }

}
