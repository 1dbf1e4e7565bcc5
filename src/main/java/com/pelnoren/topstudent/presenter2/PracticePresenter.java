/*
 * Runs the question-practice flow: loading an answer card, submitting single answers and whole
 * papers, loading the analysis report and uploading images. The request methods post
 * StudentRequests3 results into separate StateLiveData fields, so screens can observe each outcome
 * on its own. loadPracticeCard and submitPracticeRecord instead hand the BaseView straight to
 * StudentRequests3. uploadImages reports through the inherited view.
 */
package com.pelnoren.topstudent.presenter2;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.UploadUtils;
import com.pelnoren.topstudent.api2.StudentRequests3;
import com.pelnoren.topstudent.bean.special_promote.SpecialPromoteAnalysisBean;

import java.util.List;

public class PracticePresenter extends BasePresenter {

    public StateLiveData<AnswerCardBean> practiceLiveData = new StateLiveData<>();
    public StateLiveData<AnswerCardBean> submitAnswerOneData = new StateLiveData<>();
    public StateLiveData<AnswerCardBean> submitAnswerAllData = new StateLiveData<>();
    public StateLiveData<SpecialPromoteAnalysisBean> SpecialPromoteAnalysisData = new StateLiveData<>();

    /**
     * Only this loader builds its listener with a Context and calls dismissLoading on both paths
     * before posting. The other listeners in this class do neither.
     */
    public void loadPracticeQuestions(Context context, long lvnResNo, long queTypeId, int isBest) {
        StudentRequests3.getAnswers(new ApiListener(context) {
            @Override
            public void onError(Object error) {
                dismissLoading();
                practiceLiveData.postError((Throwable) error);
                super.onError(error);
            }

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                practiceLiveData.postData((AnswerCardBean) data);
            }
        }, lvnResNo, queTypeId, isBest);
    }

    /**
     * The report is posted only to SpecialPromoteAnalysisData, and on error it is posted before
     * the base handling runs.
     */
    public void loadSpecialPromoteAnalysis(long bankQuestionType, int tqPhaseId) {
        StudentRequests3.getResultReport(new ApiListener() {
            @Override
            public void onError(Object error) {
                SpecialPromoteAnalysisData.postError((Throwable) error);
                super.onError(error);
            }

            @Override
            public void onSuccess(Object data) {
                SpecialPromoteAnalysisData.postData((SpecialPromoteAnalysisBean) data);
            }
        }, bankQuestionType, tqPhaseId);
    }

    // 提交试卷全部答案
    public void submitAnswerAll(long lvnResNo, long bankQuestionType, int tqPhaseId) {
        // The answer card returned after finishing a paper goes to submitAnswerAllData. It is kept
        // apart from single-answer results so the two submissions never overwrite each other's
        // state.
        StudentRequests3.finishPreview(new ApiListener() {
            @Override
            public void onError(Object error) {
                submitAnswerAllData.postError((Throwable) error);
                super.onError(error);
            }

            @Override
            public void onSuccess(Object data) {
                submitAnswerAllData.postData((AnswerCardBean) data);
            }
        }, lvnResNo, bankQuestionType, tqPhaseId);
    }

    // 提交试卷或练习中单题的答案
    public void submitAnswerOne(long itemId, int answerStatus, String answerType, String keyword, long bankQuestionType, long value) {
        // The argument order must match StudentRequests3.submitAnswer exactly. itemId,
        // bankQuestionType and value are all longs, so a swap would still compile but send the
        // wrong values.
        StudentRequests3.submitAnswer(new ApiListener() {
            @Override
            public void onError(Object error) {
                submitAnswerOneData.postError((Throwable) error);
                super.onError(error);
            }
            @Override
            public void onSuccess(Object data) {
                submitAnswerOneData.postData((AnswerCardBean) data);
            }
        }, itemId, answerStatus, answerType, keyword, bankQuestionType, value);
    }


    /**
     * Both pass-throughs route the response through the given BaseView, not through a LiveData
     * field.
     */
    public void loadPracticeCard(BaseView baseView, long bankQuestionType) {
        StudentRequests3.likeErrorVideo(baseView, bankQuestionType);
    }

    public void submitPracticeRecord(BaseView baseView, long value, long lvnResNo, long bankQuestionType, int isNoRespond, int isBest) {
        StudentRequests3.recordErrorVideo(baseView, value, lvnResNo, bankQuestionType, isNoRespond, isBest);
    }

    /**
     * The method returns without uploading when no view is attached, since results can be reported
     * only to the view.
     */
    public void uploadImages(List<String> paths) {
        if (null == view) {
            return;
        }
        view.showLoading();
        UploadUtils.uploadImages(paths, "special_promote", new UploadUtils.UploadCallback() {
            @Override
            public void onFailure(String path, Exception exception) {
                // view is checked again because it can be cleared while the upload runs. A failure
                // is reported as an ApiException with code 9997 and a fixed retry message, not as
                // the exception received.
                if (null != view) {
                    view.onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
                }
            }

            @Override
            public void onSuccess(List<UploadImageBean> data) {
                if (null != view) {
                    // The list of uploaded-image beans goes to the view unchanged.
                    view.onSuccess(data);
                }
            }
        });
    }

}
