/*
 * Passes video-list requests for a student to a ScorePresenter, along with this presenter's
 * attached view, so the results arrive at that view. Both methods return early when no view is
 * attached.
 */
package com.pelnoren.topstudent.presenter.video2;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.pelnoren.topstudent.presenter.exam.ScorePresenter;
import com.pelnoren.topstudent.view.question.QuestionView4;

/**
 * desc: 拥有和解锁视频列表
 */
public class LimitStuVideoPresenter extends BasePresenter<QuestionView4> {
    private ScorePresenter model = new ScorePresenter();
    //拥有和解锁视频
    public static final String REQUSTI_TYPE_SELECT_LIMIT_STU_VIDEO = "apiSelectLimitStuVideo";

    /**
     * The request type is set on the shared RetrofitClient instance before loadScoreList is
     * called; loadLimitStuVideo leaves it as it was and calls loadRankList instead.
     */
    public void requestLimitStuVideo(int stuId, int lineId, int useType) {
        if (view == null) return;
        RetrofitClient.getInstance().setRequestType(REQUSTI_TYPE_SELECT_LIMIT_STU_VIDEO);
        model.loadScoreList(view, stuId, lineId, useType);
    }

    /**
     * 单独获取列表
     */
    public void loadLimitStuVideo(int stuId, int lineId, int useType) {
        if (view == null) return;
        model.loadRankList(view, stuId, lineId, useType);
    }


}
