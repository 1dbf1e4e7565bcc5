/*
 * Presenter for preview practice: it loads question pages, submits single or full answers, and
 * uploads answer images. Results are published on three StateLiveData fields. Each field is fed by
 * two methods that differ in which StudentRequests2 endpoint they call, so observers see whichever
 * response arrived last. The question and record loaders take a Context for their listener. Image
 * upload reports to the inherited view instead.
 */
package com.pelnoren.topstudent.presenter.preview;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.UploadUtils;
import com.pelnoren.topstudent.api2.PracticeRequests;
import com.pelnoren.topstudent.api2.StudentRequests2;

import java.util.List;

public class PracticeViewModel extends BasePresenter {
    //预习练习 试题详情与答案内容
    public StateLiveData<AnswerCardBean> practiceLiveData = new StateLiveData<>();

    //提交单道题答案
    public StateLiveData<AnswerCardBean> submitAnswerOneData = new StateLiveData<>();
    //提交全部答案
    public StateLiveData<AnswerCardBean> submitAnswerAllData = new StateLiveData<>();

    public PracticeViewModel() {

    }

    /**
     * 预习练习 试题详情与答案内容
     * @param page
     * @param pageSize
     */
    public void loadPracticeAnswerCard(final Context context, int page,int pageSize){
        // The context parameter shadows the context field inherited from BasePresenter, so the
        // listener is built with the caller's Context rather than the presenter's.
        StudentRequests2.getPublicQuestionList(new ApiListener(context) {
            @Override
            public void onError(Object throwable) {
                // dismissLoading runs first on both paths, before the result is posted. The error
                // path then still runs super.onError last.
                dismissLoading();
                practiceLiveData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                practiceLiveData.postData((AnswerCardBean) data);
            }
        },page,pageSize);
    }

    /**
     *练习记录
     * @param curr
     * @param pageSize
     */
    public void loadPracticeRecord(final Context context, int curr,int pageSize){
        // Same flow as loadPracticeAnswerCard, but against getQuestionList, with curr in the
        // position that page takes there. Both methods post into practiceLiveData.
        StudentRequests2.getQuestionList(new ApiListener(context) {
            @Override
            public void onError(Object throwable) {
                dismissLoading();
                practiceLiveData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                practiceLiveData.postData((AnswerCardBean) data);
            }
        },curr,pageSize);
    }





    /**
     * 预习练习试题篮获取试题
     * @param callBack
     * @param curriculum
     */
    public void loadPracticeQuestions(BaseView callBack,int curriculum,int type){
        // Only forwards to PracticeRequests.receiveReward; the BaseView gets the result and no
        // field here changes.
        PracticeRequests.receiveReward(callBack,curriculum,type);
    }


    /**
     * 提交单预习练习题答案
     * @param userId
     * @param answerId
     * @param content
     * @param picArray
     */
    public void submitSingleAnswer(int userId,int answerId,String content,String picArray){
        // Takes the same four arguments and writes the same field as submitSingleAnswerAlt. Only
        // the endpoint differs: submitPreviewAnswer here, answerPublicQuestion there.
        StudentRequests2.submitPreviewAnswer(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                submitAnswerOneData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                submitAnswerOneData.postData((AnswerCardBean) data);
            }
        },userId,answerId,content,picArray);
    }
    /**
     * 提交单预习练习题答案--树
     * @param userId
     * @param answerId
     * @param content
     * @param picArray
     */
    public void submitSingleAnswerAlt(int userId,int answerId,String content,String picArray){
        StudentRequests2.answerPublicQuestion(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                submitAnswerOneData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                submitAnswerOneData.postData((AnswerCardBean) data);
            }
        },userId,answerId,content,picArray);
    }
    /**
     * 提交全预习练习题答案
     * @param userId
     * @param subId
     */
    public void submitAnswerAll(int userId,int subId){
        // donePreview here and donePublicPreview in submitAnswerAllAlt both post an AnswerCardBean
        // into submitAnswerAllData. On failure, each posts the error before the default handling
        // runs.
        StudentRequests2.donePreview(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                submitAnswerAllData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                submitAnswerAllData.postData((AnswerCardBean) data);
            }
        },userId,subId);
    }

    /**
     * 提交全预习练习题答案--树
     * @param userId
     * @param subId
     */
    public void submitAnswerAllAlt(int userId,int subId){
        StudentRequests2.donePublicPreview(new ApiListener() {
            @Override
            public void onError(Object throwable) {
                submitAnswerAllData.postError((Throwable) throwable);
                super.onError(throwable);
            }

            @Override
            public void onSuccess(Object data) {
                submitAnswerAllData.postData((AnswerCardBean) data);
            }
        },userId,subId);
    }


    public void uploadPreviewImages(List<String> list) {
        // Without a view there is nothing to show loading on or report to, so the upload is never
        // started.
        if (null == view){
            return;
        }
        view.showLoading();
        // Uploads with the fixed tag "preview". The outcome is reported through the inherited
        // view, not through a LiveData field.
        UploadUtils.uploadImages(list, "preview", new UploadUtils.UploadCallback() {
            @Override
            public void onFail(String error, Exception i) {
                // view is read again when the callback fires, so a view that became null during
                // the upload skips the report. The error text and exception from UploadUtils are
                // dropped in favor of a fixed ApiException with code 9997.
                if (null != view) {
                    view.onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
                }
            }

            @Override
            public void onSuccess(List<UploadImageBean> nameList) {
                if (null != view) {
                    // nameList is handed to the view unchanged.
                    view.onSuccess(nameList);
                }
            }
        });
    }
}
