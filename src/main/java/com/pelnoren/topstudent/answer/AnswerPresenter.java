/*
 * Presenter for the answer and practice screens, working in two ways. Some methods delegate to
 * `model` (a ClassroomPresenter) and pass the attached `view`; these return without a request when
 * no view is attached. The others call StudyRequests with an ApiListener that posts the success
 * object or the error to one StateLiveData field for observers to read. State from the constructor
 * (answerCardBean, errorPracticeLogId) is read later by showQuestion and submitAnswer, so a
 * presenter built with the no-arg constructor cannot use them as is.
 */
package com.pelnoren.topstudent.answer;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.livedata.StateLiveData;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.UploadUtils;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.api2.StudyRequests;
import com.pelnoren.topstudent.bean.wrong_subject.PracticeDetailBean;
import com.pelnoren.topstudent.presenter.classroom.ClassroomPresenter;
import com.pelnoren.topstudent.presenter.video.VideoPresenter;
import com.pelnoren.topstudent.presenter.video.VideoView2;

import java.util.List;

public class AnswerPresenter extends BasePresenter<VideoView2> {

    /**
     * Each StateLiveData field receives the outcome of one StudyRequests call, postData on success
     * and postError on failure, so an observer sees either data or an error state for that
     * request.
     */
    public StateLiveData<AnswerCardBean>    submitAnswerOneData = new StateLiveData<>();
    public StateLiveData<Object>            startAnswerData = new StateLiveData<>();
    public StateLiveData<SubmitAnswerAllBean>       submitAnswerAllData  = new StateLiveData<>();
    public StateLiveData<AnswerCardBean>       answerCardData  = new StateLiveData<>();
    public StateLiveData<PracticeDetailBean>   apiPracticeDetailData = new StateLiveData<>();

    public static final String REQUEST_TYPE_STARTANSWER = "startAnswer";//开始练习
    /**
     * Declared as VideoPresenter but holding a ClassroomPresenter, so every model call dispatches
     * to ClassroomPresenter's implementation of that method.
     */
    VideoPresenter model = new ClassroomPresenter();

    /**
     * Set only by the two-argument constructor and left null by the no-arg one; showQuestion
     * dereferences it without a check.
     */
    public AnswerCardBean answerCardBean;

    /**
     * Sent by submitAnswer as the log id on every submission; it stays 0 when the no-arg
     * constructor is used.
     */
    public int errorPracticeLogId;

    public AnswerPresenter() {
    }

    public AnswerPresenter(AnswerCardBean answerCardBean,int errorPracticeLogId){
        super();
        this.answerCardBean = answerCardBean;
        this.errorPracticeLogId = errorPracticeLogId;
    }

    public void requestQuestionInfo(int practiceId) {
        if (view == null) {
            return;
        }
        model.playVideo(view, practiceId);
    }

    public void requestQuestionAnalysis(int practiceId) {
        if (view == null) {
            return;
        }
        model.loadVideo(view, practiceId);
    }

    /**
     * The success object is cast to AnswerCardBean and the error object to Throwable before
     * posting; super.onError then applies the ApiListener default handling after the error state
     * is posted.
     */
    public void loadAnswerCard(int examId){
        StudyRequests.getAnswerCardBase(new ApiListener()
        {
            @Override
            public void onSuccess(Object practiceDetailBean)
            {
                answerCardData.postData((AnswerCardBean) practiceDetailBean);
            }

            @Override
            public void onError(Object e)
            {
                answerCardData.postError((Throwable) e);
                super.onError(e);
            }
        },examId);
    }

    /**
     * Uses the caller's baseView instead of the attached view, so it has no null guard and works
     * even when no view is attached.
     */
    public void requestAnswerList(BaseView baseView, boolean currentWrong, int lessonTermId, int versionId, int phaseId) {
        StudyRequests.getErrorMinClasses(baseView, currentWrong, lessonTermId, versionId, phaseId);
    }

    public void requestAnswerRecord(BaseView baseView, int questionId, int state, int screen, int state2) {
        StudyRequests.getErrorPractices(baseView, questionId, state, screen, state2);
    }

    public void requestErrorRecord(int questionId) {
        if (view == null) {
            return;
        }
        model.rateVideo(view, questionId);
    }

    /**
     * Failures are posted to apiPracticeDetailData as an error state, then get the ApiListener
     * default handling.
     */
    public void loadPracticeDetail(int questionId) {
        StudyRequests.getPracticeDetail(new ApiListener()
        {
            @Override
            public void onSuccess(Object practiceDetailBean)
            {
                apiPracticeDetailData.postData((PracticeDetailBean) practiceDetailBean);
            }

            @Override
            public void onError(Object e)
            {
                apiPracticeDetailData.postError((Throwable) e);
                super.onError(e);
            }
        },questionId);
    }

    public void requestQuestionDetail(int questionId){
        if (view == null) {
            return;
        }
        model.collectVideo(view, questionId);
    }

    /**
     * Guards on the baseView argument rather than the attached view; a null argument means no
     * request is made.
     */
    public void requestSubmitState(BaseView baseView,int state,int lessonTermId){
        if (baseView == null) {
            return;
        }
        model.showVideoError(baseView, state, lessonTermId);
    }


    public void startAnswer(int practiceStartType){
        if (view == null) {
            return;
        }
        // The request type is set on the shared RetrofitClient before the request is issued, so it
        // is in place when shareVideo runs; reversing the two lines would send the request without
        // it.
        RetrofitClient.getInstance().setRequestType(REQUEST_TYPE_STARTANSWER);
        model.shareVideo(view, practiceStartType);
    }

    /**
     * startAnswerData is typed Object, so the success result is posted uncast.
     */
    public void startAnswerPractice(int questionId){
        StudyRequests.startAnswerBase(new ApiListener()
        {
            @Override
            public void onSuccess(Object practiceDetailBean)
            {
                startAnswerData.postData(practiceDetailBean);
            }

            @Override
            public void onError(Object e)
            {
                startAnswerData.postError((Throwable) e);
                super.onError(e);
            }
        },questionId);
    }

    public void requestAnswerStatus(BaseView baseView, int questionId) {
        StudyRequests.getSubjectList(baseView, questionId);
    }

    public void requestPracticeInfo(int eventType) {
        if (view == null) {
            return;
        }
        model.pauseVideo(view, eventType);
    }

    //完整答案提交
    public void submitAllAnswers(int classType) {
        // The only request argument is classType; the success object must be a SubmitAnswerAllBean
        // or the cast throws.
        StudyRequests.submitAnswerAllBase(new ApiListener()
        {

            @Override
            public void onSuccess(Object submitAnswerAllBean)
            {
                submitAnswerAllData.postData((SubmitAnswerAllBean) submitAnswerAllBean);
            }

            @Override
            public void onError(Object e)
            {
                submitAnswerAllData.postError((Throwable) e);
                super.onError(e);
            }
        },classType);

    }

    /**
     * The success object is cast to AnswerCardBean, so submitAnswerOneData carries an answer card
     * rather than a separate result type.
     */
    public void submitOneAnswer(int practiceId, int questionId, String content,String correct) {
        StudyRequests.submitAnswerOneV2(new ApiListener()
        {
            @Override
            public void onSuccess(Object submitAnswerOneBean)
            {
                submitAnswerOneData.postData((AnswerCardBean) submitAnswerOneBean);
            }

            @Override
            public void onError(Object e)
            {
                submitAnswerOneData.postError((Throwable) e);
                super.onError(e);
            }
        }, practiceId, questionId, content,correct);
    }

    /**
     * Unlike submitOneAnswer, this passes the stored errorPracticeLogId and goes through model; as
     * in startAnswer, the request type is set first.
     */
    public void submitAnswer(int questionId, String answer, String correct) {
        if (view == null) {
            return;
        }
        RetrofitClient.getInstance().setRequestType("REQUEST_TYPE_SUBMIT_ANWSER_ONE");
        model.saveVideoProgress(view, errorPracticeLogId, questionId, answer, correct);
    }

    public void uploadImages(List<String> imagePaths) {
        if (view == null){
            return;
        }
        // showLoading runs before the upload starts; both callbacks check view again because it
        // can be detached before the upload finishes.
        view.showLoading();
        UploadUtils.uploadImages(imagePaths, "wrong", new UploadUtils.UploadCallback()
        {
            @Override
            public void onSuccess(List<UploadImageBean> retList)
            {
                if (view != null){
                    view.onSuccess(retList);
                }
            }

            @Override
            public void onFailure(String failedPath, Exception e)
            {
                // Any failure is reported to the view as one fixed ApiException with code 9997;
                // failedPath and e are not passed on.
                if (view != null){
                    view.onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
                }
            }
        });
    }

    public void showQuestion(QuestionView questionView, int position) {
        if (view == null){
            return;
        }
        // position goes to get unchecked, so it must be a valid index into
        // answerCardBean.questionBanks; the same position is passed on, with false as the last
        // argument.
        questionView.showQuestion(answerCardBean.questionBanks.get(position), position,false);
    }
}
