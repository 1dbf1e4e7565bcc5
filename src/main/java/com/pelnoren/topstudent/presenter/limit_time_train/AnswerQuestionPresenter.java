package com.pelnoren.topstudent.presenter.limit_time_train;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.UploadUtils;
import com.pelnoren.topstudent.api.PracticeRequests;
import com.pelnoren.topstudent.contract2.PracticeListView;

import java.util.List;

/**
 * Answering a practice page by page. Submitting the whole paper goes to the oneClickQuestions
 * endpoint for type 4 (submitAnswerBatch) and to the after-class endpoint for the other types
 * (submitAnswers); both results arrive in apiSubmitAnswerAllData. Uploaded pictures go to the view.
 */
public class AnswerQuestionPresenter extends BasePresenter<PracticeListView> {

    public StateLiveData<AnswerCardBean> apiSubmitAnswerOneData = new StateLiveData<>();
    public StateLiveData<SubmitAnswerAllBean> apiSubmitAnswerAllData = new StateLiveData<>();

    public AnswerQuestionPresenter(Context context) {
        this.context = context;
    }

    public void submitAnswerBatch(int practiceId, Long timeConsuming) {
        PracticeRequests.checkStudentStatus(submitAllListener(), practiceId, timeConsuming);
    }

    public void submitAnswers(int practiceId, int type, Long timeConsuming) {
        com.pelnoren.topstudent.api2.PracticeRequests.submitAnswerAll(submitAllListener(), practiceId, type, timeConsuming);
    }

    public void uploadImages(List<String> paths) {
        if (view == null) {
            return;
        }
        view.showLoading();
        UploadUtils.uploadImages(paths, "practice", new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(List<UploadImageBean> images) {
                if (view != null) {
                    view.onSuccess(images);
                }
            }

            @Override
            public void onFail(String error, Exception e) {
                if (view != null) {
                    view.onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
                }
            }
        });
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
