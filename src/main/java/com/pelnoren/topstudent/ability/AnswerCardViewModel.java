/*
 * Wraps three StudentRequests calls for the answer card. Each call is paired with its own public
 * StateLiveData field. A caller invokes a load or submit method, then observes the matching field,
 * which receives either the AnswerCardBean cast from the response or the error. The fields are
 * created once per instance, so repeated calls post into the same stream.
 */
package com.pelnoren.topstudent.ability;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests;

public class AnswerCardViewModel extends BasePresenter {

    public StateLiveData<AnswerCardBean> practiceLiveData = new StateLiveData<>();
    public void loadPractice(int paperId){
        StudentRequests.getQuestionInfo(new ApiListener() {
            @Override
            public void onError(Object e) {
                // The listener's error object is cast to Throwable, so this path expects a
                // Throwable. The live data sees the error before the base listener's onError runs.
                practiceLiveData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                practiceLiveData.postData((AnswerCardBean) date);
            }
        },paperId);
    }


    public StateLiveData<AnswerCardBean> submitAnswerOneData = new StateLiveData<>();
    /**
     * After the listener, courseType, id, index and index2 are passed to submitTimedAnswer in that
     * same order.
     */
    public void submitAnswerOne(String courseType,long id,int index,int index2){
        StudentRequests.submitTimedAnswer(new ApiListener() {
            @Override
            public void onError(Object e) {
                submitAnswerOneData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                submitAnswerOneData.postData((AnswerCardBean) date);
            }
        },courseType,id,index,index2);
    }

    public StateLiveData<AnswerCardBean> submitAnswerAllData = new StateLiveData<>();
    public void submitAnswerAll(int paperId){
        // Results post into submitAnswerAllData, a stream separate from practiceLiveData even
        // though both carry AnswerCardBean, so observers of the loaded card do not receive
        // submission results.
        StudentRequests.getDonePracticeExam(new ApiListener() {
            @Override
            public void onError(Object e) {
                submitAnswerAllData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                submitAnswerAllData.postData((AnswerCardBean) date);
            }
        },paperId);
    }
}
