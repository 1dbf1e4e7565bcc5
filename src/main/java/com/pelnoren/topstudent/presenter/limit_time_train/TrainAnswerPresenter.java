package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.PracticeRequests;

/**
 * Answer card of a practice. Type 4 (one-click practice) goes to the oneClickQuestions endpoints
 * by its practice id; the other types go to the after-class endpoints with their type. state is
 * the card's button state: 1 not open yet, 2 can start, 3 answering, 4 all answered.
 */
public class TrainAnswerPresenter extends BasePresenter<BaseView> {

    public StateLiveData<AnswerCardBean> apiQuestionListData = new StateLiveData<>();
    public StateLiveData<SubmitAnswerAllBean> apiSubmitAnswerAllData = new StateLiveData<>();
    public StateLiveData<Long> apiStartAnswerData = new StateLiveData<>();

    private int state;

    public TrainAnswerPresenter(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void loadQuestionList(int practiceId, int type) {
        com.pelnoren.topstudent.api2.PracticeRequests.loadQuestionList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiQuestionListData.postData((AnswerCardBean) data);
            }

            @Override
            public void onError(Object e) {
                apiQuestionListData.postError((Throwable) e);
                super.onError(e);
            }
        }, practiceId, type);
    }

    /**
     * 获取答题卡（type 4）
     */
    public void requestAnswerCard(ApiListener listener, int practiceId) {
        PracticeRequests.getQuestionDetail(listener, practiceId);
    }

    public void startAnswer(int practiceId, int type) {
        com.pelnoren.topstudent.api2.PracticeRequests.startAnswer(startListener(), practiceId, type);
    }

    public void startAnswerById(int practiceId) {
        PracticeRequests.startAnswer(startListener(), practiceId);
    }

    /**
     * timeConsuming is null when no offline duration was entered.
     */
    public void submitAnswerAll(int practiceId, int type, Long timeConsuming) {
        com.pelnoren.topstudent.api2.PracticeRequests.submitAnswerAll(submitAllListener(), practiceId, type, timeConsuming);
    }

    public void submitAnswerByTime(int practiceId, Long timeConsuming) {
        PracticeRequests.submitAnswerAll(submitAllListener(), practiceId, timeConsuming);
    }

    private ApiListener startListener() {
        return new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiStartAnswerData.postData((Long) data);
            }

            @Override
            public void onError(Object e) {
                apiStartAnswerData.postError((Throwable) e);
                super.onError(e);
            }
        };
    }

    private ApiListener submitAllListener() {
        return new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiSubmitAnswerAllData.postData((SubmitAnswerAllBean) data);
            }

            @Override
            public void onError(Object e) {
                apiSubmitAnswerAllData.postError((Throwable) e);
                super.onError(e);
            }
        };
    }
}
