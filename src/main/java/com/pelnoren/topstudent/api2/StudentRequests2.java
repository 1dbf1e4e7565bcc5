/*
 * Sends preview, question, answer, video and wrong-question requests through the PreviewApi
 * endpoint interface. Each static method builds a Flowable and passes it, with the caller's
 * BaseView, to RxScheduler.doFlowableRequest. Several methods read the current student from
 * ParentConfigCache and add its stuId and classId to the request, so a current student must be set
 * before they run. Some optional ids use -1 to mean absent; the key is then left out of a query
 * map. Wherever loading is shown, showLoading is called on the view directly, so the view must not
 * be null there.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.PreviewApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields; the only shared state it touches is the ParentConfigCache and RetrofitClient
 * singletons.
 */
public class StudentRequests2 {
    
    public static void getPublicIndex(BaseView baseView){
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPublicIndex();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void searchList(BaseView baseView){
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).searchList();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getSubjectList(BaseView baseView, int videoId, Map<String, String> param) {
        // param is forwarded unchanged alongside videoId; nothing is added to it here.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getSubjectList(videoId, param);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getPublicQuestionList(BaseView baseView, int videoId, int chapterId) {
        // chapterId, not videoId, fills the "videoId" key. A chapterId of 12 gives {videoId=12},
        // while -1 leaves the map empty. videoId itself always goes to the endpoint as its own
        // argument.
        Map<String, String> params = new HashMap<>();
        // -1 means no "videoId" parameter is sent
        if(chapterId != -1){
            params.put("videoId",String.valueOf(chapterId));
        }
        // showLoading is called with no null check, so a null view throws a NullPointerException
        // before any request is built.
        baseView.showLoading();

        // getCurrentStudent is dereferenced at once for stuId and classId, so it must return a
        // student. The values are read at call time, so whichever student is current at that
        // moment is the one sent.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPublicQuestionList(studentBean.stuId, studentBean.classId, videoId, params);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getHomePage(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getHomePage();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getSubsection(BaseView baseView, int subId) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getSubsection(subId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getSubsectionMyPreview(BaseView baseView, int studentId, boolean completed) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getSubsectionMyPreview(studentId, completed);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getPublicAnswers(BaseView baseView, int questionId, int videoId) {
        // Here the "videoId" key takes the videoId argument itself, unlike getPublicQuestionList.
        // A videoId of 7 sends {videoId=7}, -1 sends an empty map, and questionId is always
        // passed.
        Map<String, String> params = new HashMap<>();
        if(videoId != -1){
            params.put("videoId",String.valueOf(videoId));
        }
        baseView.showLoading();
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPublicAnswers(questionId, params);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getAnswers(BaseView baseView, int previewId, int studentId) {
        // studentId comes from the caller here, and ParentConfigCache is not read.
        baseView.showLoading();

        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getAnswers(previewId, studentId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void donePreview(BaseView baseView, int previewId, int studentId) {
        // Uses the boolean overload of showLoading with false, as do donePublicPreview and the two
        // answer methods; the fetch methods call it with no argument.
        baseView.showLoading(false);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Both the cached stuId and the studentId argument are sent, so the endpoint receives two
        // student ids that need not match.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).donePreview(studentBean.stuId, studentBean.classId, previewId, studentId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    /**
     * The -1 rule matches getPublicQuestionList: chapterId feeds the "videoId" key, and videoId
     * always goes to donePublicPreview.
     */
    public static void donePublicPreview(BaseView baseView, int videoId, int chapterId) {
        Map<String, String> params = new HashMap<>();
        if(chapterId != -1){
            params.put("videoId",String.valueOf(chapterId));
        }
        baseView.showLoading(false);

        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).donePublicPreview(studentBean.stuId, studentBean.classId, videoId, params);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getKnowledgeDetail(BaseView baseView, int knowledgeId) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Only stuId is taken from the cached student here; classId is not sent.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getKnowledgeDetail(studentBean.stuId, knowledgeId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getPreviewDetail(BaseView baseView, int previewId) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPreviewDetail(studentBean.stuId, previewId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getMyPreview(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getMyPreview();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void playVideo(BaseView baseView, int videoId, int schoolYear, int schoolTerm, int classId, int studentId) {
        // All five ints go through in the caller's order, and classId and studentId come from
        // arguments rather than from ParentConfigCache.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).playVideo(videoId, schoolYear, schoolTerm, classId, studentId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getPreviewVideo(BaseView baseView, int previewId) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPreviewVideo(previewId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getBeforeClassPreviewDetail(BaseView baseView, int previewId) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getBeforeClassPreviewDetail(previewId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getQuestionAnalysis(BaseView baseView, int previewId, int studentId) {
        // Shows loading first, like getAnswers; getPublicQuestionAnalysis below follows the same
        // steps against its own endpoint.
        baseView.showLoading();
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getQuestionAnalysis(previewId, studentId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getPublicQuestionAnalysis(BaseView baseView, int previewId, int studentId) {
        baseView.showLoading();
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPublicQuestionAnalysis(previewId, studentId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getQuestionList(BaseView baseView, int videoId, int chapterId) {
        baseView.showLoading();

        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // chapterId is sent as a plain argument, so, unlike getPublicQuestionList, a -1 here
        // reaches the endpoint as -1.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getQuestionList(studentBean.stuId,studentBean.classId,videoId,chapterId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void recordVideo(BaseView baseView,int subject,int teacherId,int courseId,int questionId) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // The cached stuId is sent last, after the four caller-supplied ids.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).recordVideo(subject,teacherId,courseId,questionId,studentBean.stuId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void startAnswer(BaseView baseView, int errorId) {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // errorId is sent first, then the cached student's stuId and classId.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).startAnswer(errorId,studentBean.stuId,studentBean.classId);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void submitPreviewAnswer(BaseView baseView, int previewId, int questionId, String answer, String submitFlag) {
        baseView.showLoading(false);

        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Builds the form as six string entries. For example, previewId 3, questionId 8, answer
        // "B" and submitFlag "1" for a student with stuId 20 and classId 4 give {previewId=3,
        // questionId=8, answer=B, pictures=1, stuId=20, classId=4}.
        Map<String, String> param = new HashMap<>();
        param.put("previewId", String.valueOf(previewId));
        param.put("questionId", String.valueOf(questionId));
        param.put("answer", answer);
        // submitFlag is stored under the "pictures" key rather than a key of its own name.
        param.put("pictures", submitFlag);
        param.put("stuId", String.valueOf(studentBean.stuId));
        param.put("classId", String.valueOf(studentBean.classId));

        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).answerQuestion(param);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void answerPublicQuestion(BaseView baseView, int previewId, int questionId, String answer, String submitFlag) {
        baseView.showLoading(false);

        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> param = new HashMap<>();
        // Same form as submitPreviewAnswer, except that the previewId argument goes under "treeId"
        // and the map is sent to answerPublicQuestion.
        param.put("treeId", String.valueOf(previewId));
        param.put("questionId", String.valueOf(questionId));
        param.put("answer", answer);
        param.put("pictures", submitFlag);
        param.put("stuId", String.valueOf(studentBean.stuId));
        param.put("classId", String.valueOf(studentBean.classId));

        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).answerPublicQuestion(param);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void loadWrongQuestions(BaseView view, int stuId, int videoId) {
        // stuId comes from the argument, not from the cached student, and a videoId of -1 leaves
        // the "videoId" key out.
        Map<String, String> params = new HashMap<>();
        if(videoId != -1){
            params.put("videoId",String.valueOf(videoId));
        }
        view.showLoading();
        // The request type is set on the shared RetrofitClient instance before getApi is called,
        // and nothing in this class clears it afterwards.
        RetrofitClient.getInstance().setRequestType("apiWrongQuestionList");
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPublicWrongQuestionList(stuId, params);
        RxScheduler.doFlowableRequest(flowable, view);
    }
    
    public static void loadWrongQuestionsPage(BaseView view, int stuId, int questionTypeId) {
        view.showLoading();
        RetrofitClient.getInstance().setRequestType("apiWrongQuestionList");
        // questionTypeId is passed unchanged; it has no -1 handling like the one in
        // loadWrongQuestions.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getWrongQuestionList(stuId, questionTypeId);
        RxScheduler.doFlowableRequest(flowable, view);
    }
    
    public static void getSearchTree(BaseView baseView) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getSearchTree();
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getHistoryPreviewList(BaseView baseView, Map<String, String> map) {
        // The map is forwarded as the caller built it, so any keys the endpoint needs must already
        // be in it.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getHistoryPreviewList(map);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getKnowledgeList(BaseView baseView, int subject, int page, int size) {
        // page and size are forwarded unchecked, so a zero or negative value reaches the endpoint
        // as given.
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getKnowledgeList(subject, page, size);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
    
    public static void getPreviewList(BaseView baseView, Map<String, String> map) {
        Flowable flowable = RetrofitClient.getInstance().getApi(PreviewApi.class).getPreviewList(map);
        RxScheduler.doFlowableRequest(flowable, baseView);
    }
}
