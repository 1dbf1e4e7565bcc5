package com.pelnoren.topstudent.presenter.limit_time_train;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.ExamRequest;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;

import java.util.List;

/**
 * Answer details of an after-class practice (parent/afterClass): every answer, the wrong
 * questions and the videos of one question, each posted to its own LiveData.
 */
public class AnswerDetailPresenter2 extends BasePresenter<BaseView> {

    public StateLiveData<List<LimitAnswerBean>> limitAnswerData = new StateLiveData<>();
    public StateLiveData<AnswerCardBean> apiWrongQuestionListData = new StateLiveData<>();
    public StateLiveData<List<MinClassBean>> apiSelectVideoByQuestionData = new StateLiveData<>();

    public AnswerDetailPresenter2(Context context) {
        this.context = context;
    }

    public void loadLimitAnswers(int classLogDetailId, int type) {
        ExamRequest.getHistoryAnswerDetail(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                limitAnswerData.postData((List<LimitAnswerBean>) data);
            }

            @Override
            public void onError(Object e) {
                limitAnswerData.postError((Throwable) e);
                super.onError(e);
            }
        }, classLogDetailId, type);
    }

    public void loadWrongQuestionList(int classLogDetailId, int type) {
        ExamRequest.getWrongQuestionList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiWrongQuestionListData.postData((AnswerCardBean) data);
            }

            @Override
            public void onError(Object e) {
                apiWrongQuestionListData.postError((Throwable) e);
                super.onError(e);
            }
        }, classLogDetailId, type);
    }

    public void loadVideoByQuestion(int questionId) {
        ExamRequest.getVideosByQuestion(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                apiSelectVideoByQuestionData.postData((List<MinClassBean>) data);
            }

            @Override
            public void onError(Object e) {
                apiSelectVideoByQuestionData.postError((Throwable) e);
                super.onError(e);
            }
        }, questionId);
    }
}
