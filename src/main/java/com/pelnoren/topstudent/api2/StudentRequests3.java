/*
 * Each static method builds one SpecialPromoteApi call and passes it, with a view or listener, to
 * an RxScheduler helper that delivers the outcome. Most methods show the view's loading state
 * first. showLoading(false) is used when finishing a preview and when submitting an answer, and
 * the two video-recording methods show none. Methods that need the student read stuId (and classId
 * for answers) from ParentConfigCache at call time, so a current student must already be cached.
 * Only loadStudentProfile checks for a missing student; in that case it sends nothing and never
 * calls its listener.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.SpecialPromoteApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;

import java.util.HashMap;
import java.util.Map;

public class StudentRequests3 {
    public static void getAnswers(BaseView baseView, long treeId, long practiceId, int sort) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).getAnswers(treeId, practiceId, sort), baseView);
    }

    /**
     * The cached student's stuId goes ahead of the tree, practice and sort values. A null current
     * student makes the stuId read throw NullPointerException before any request is built.
     */
    public static void finishPreview(BaseView baseView, long treeId, long practiceId, int sort) {
        baseView.showLoading(false);
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).finishPreview(student.stuId, treeId, practiceId, sort), baseView);
    }

    public static void getKnowledgeDetail(BaseView baseView, int id) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).getKnowledgeDetail(id), baseView);
    }

    /**
     * The boxed parameters let callers pass null for any of the three filters, and the values
     * reach getKnowledgeList unchanged.
     */
    public static void getKnowledgeList(BaseView baseView, Integer subject, Integer stage, Integer type) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).getKnowledgeList(subject, stage, type), baseView);
    }

    /**
     * Same shape as likeVideo below but hits the error-video endpoint; both take stuId from the
     * cached student.
     */
    public static void likeErrorVideo(BaseView baseView, long videoId) {
        baseView.showLoading();
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).likeErrorVideo(student.stuId, videoId), baseView);
    }

    public static void likeVideo(BaseView baseView, long videoId) {
        baseView.showLoading();
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).likeVideo(student.stuId, videoId), baseView);
    }

    public static void getQuestionList(BaseView baseView, int practiceType, int treeId, Integer type) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).getQuestionList(practiceType, treeId, type), baseView);
    }

    /**
     * Sent without any loading state. Note the argument order: videoTime is last here, while
     * recordVideo puts sort last.
     */
    public static void recordErrorVideo(BaseView baseView, long videoId, long treeId, long practiceId, int sort, int videoTime) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).recordErrorVideo(student.stuId, videoId, treeId, practiceId, sort, videoTime), baseView);
    }

    /**
     * Like recordErrorVideo, this shows no loading state and reads stuId from the cached student.
     */
    public static void recordVideo(BaseView baseView, long videoId, long treeId, long practiceId, long playbackProgress, int sort) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).recordVideo(student.stuId, videoId, treeId, practiceId, playbackProgress, sort), baseView);
    }

    /**
     * The report is keyed by the cached student's stuId together with the tree and sort values.
     */
    public static void getResultReport(BaseView baseView, long treeId, int sort) {
        baseView.showLoading();
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).getResultReport(student.stuId, treeId, sort), baseView);
    }

    public static void searchTree(BaseView baseView, Integer activity) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).searchTree(activity), baseView);
    }

    /**
     * Builds a string form map whose keys differ from the parameter names: module becomes treeId,
     * course becomes questionId, lesson becomes answer, remark becomes pictures, sort becomes
     * timeConsuming and answerType becomes practiceId. For example, module 12 and sort 45 produce
     * treeId "12" and timeConsuming "45".
     */
    public static void submitAnswer(BaseView baseView, long module, int course, String lesson, String remark, long sort, long answerType) {
        baseView.showLoading(false);
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> args = new HashMap<>();
        args.put("treeId", String.valueOf(module));
        args.put("questionId", String.valueOf(course));
        // lesson and remark are stored as given, so a null stays a null map value instead of
        // passing through String.valueOf like the numeric entries.
        args.put("answer", lesson);
        args.put("pictures", remark);
        args.put("timeConsuming", String.valueOf(sort));
        args.put("practiceId", String.valueOf(answerType));
        // Student identity is added last, from the cached student; both its stuId and classId are
        // required here.
        args.put("stuId", String.valueOf(student.stuId));
        args.put("classId", String.valueOf(student.classId));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).submitAnswer(args), baseView);
    }

    /**
     * unlock takes course first and align second, while unlockWithBuyType takes align first; each
     * keeps its own order when passing the values to the API.
     */
    public static void unlock(BaseView baseView, int course, int align) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).unlock(course, align), baseView);
    }

    public static void unlockWithBuyType(BaseView baseView, int align, int course, int result, String lesson) {
        baseView.showLoading();
        // Delivered through doFlowableRequest2, unlike the plain unlock above, which uses
        // doFlowableRequest.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).unlockWithBuyType(align, course, result, lesson), baseView);
    }

    public static void getWrongQuestionList(BaseView baseView, long treeId) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).getWrongQuestionList(treeId), baseView);
    }

    /**
     * Sends checkGradeVip for the cached student with the caller's status string. With no cached
     * student it returns at once and the listener hears nothing.
     */
    public static void loadStudentProfile(ApiListener listener, String status) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(SpecialPromoteApi.class).checkGradeVip(student.stuId, status), listener);
    }
}
