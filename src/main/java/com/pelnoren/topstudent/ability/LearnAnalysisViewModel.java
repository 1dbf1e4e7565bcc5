/*
 * Loads the learning analysis for one answer record and publishes it through
 * learnAnalysisStateLiveData, which observers read as either a LearnAnalysisBean or an error.
 */
package com.pelnoren.topstudent.ability;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.LearnAnalysisBean;

public class LearnAnalysisViewModel extends BasePresenter {
    public StateLiveData<LearnAnalysisBean> learnAnalysisStateLiveData = new StateLiveData<>();
    /**
     * 学习分析
     */
    public void loadLearnAnalysis(int answerRecordId) {
        StudentRequests.getLearnAnalysis(new ApiListener() {
            @Override
            public void onError(Object e) {
                // The error is cast to Throwable and posted before the base listener's onError
                // runs.
                learnAnalysisStateLiveData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                learnAnalysisStateLiveData.postData((LearnAnalysisBean) date);
            }
        }, answerRecordId);
    }

}
