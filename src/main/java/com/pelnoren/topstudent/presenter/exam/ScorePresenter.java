/*
 * Starts SpecialApi requests whose results go to a QuestionView4.
 */
package com.pelnoren.topstudent.presenter.exam;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.SpecialApi;
import com.pelnoren.topstudent.view.question.QuestionView4;

public class ScorePresenter {


    /**
     * paperid, type and loginTimes are passed unchanged to selectLimitStuVideo.
     */
    public void loadScoreList(QuestionView4 view, int paperid, int type, int loginTimes) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialApi.class).selectLimitStuVideo(paperid, type, loginTimes), view);
    }

    /**
     * Same arguments as loadScoreList, but sent to selectTopThreeQuestion.
     */
    public void loadRankList(QuestionView4 view, int paperid, int type, int loginTimes) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialApi.class).selectTopThreeQuestion(paperid, type, loginTimes), view);
    }
}
