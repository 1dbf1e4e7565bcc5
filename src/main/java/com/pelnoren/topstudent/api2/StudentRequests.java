/*
 * Static helpers that each build one call on the ExamService interface from the RetrofitClient
 * singleton and hand it, together with a view or listener, to RxScheduler, which sends it and
 * delivers the result to that receiver. Most read the selected student from ParentConfigCache at
 * call time and put its stuId into the call, so the student used is whichever one is current when
 * the method runs. Many first call showLoading on the view. Some first set a request-type tag or
 * mark a repeat-map key on the shared client, and in every such case that step comes before the
 * call is sent. Every method returns void, and the class keeps no fields.
 */
package com.pelnoren.topstudent.api2;

import android.text.TextUtils;

import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ExamService;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.report.ReportView;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and there are no fields, so callers use it without creating an instance
 * and calls do not affect each other through this class.
 */
public class StudentRequests {
    /**
     * Shows loading, tags the client with apiInProgress, then sends getInProgressAnswerCard with
     * the current student's stuId.
     */
    public static void loadInProgress(BaseView baseView){
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        // No request is sent when no student is selected, so no loading is shown either.
        if (currentStudent == null) return;
        baseView.showLoading();
        RetrofitClient.getInstance().setRequestType("apiInProgress");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getInProgressAnswerCard(currentStudent.stuId), baseView);
    }

    /**
     * Shows no loading indicator. The level id is sent only when an ability level is set, and the
     * grade id only when one is not. With a level of id 5 the call gets (5, stuId, null); with no
     * level it gets (null, stuId, gradeId). The method returns without a request when no student
     * is selected, even if a level is set.
     */
    public static void getIndexPage(BaseView baseView) {
        TreeChildrenBean currentAbilityLevel = ParentConfigCache.getInstance().getCurrentAbilityLevel();
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currentStudent == null) return;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getIndexPage(currentAbilityLevel != null ? currentAbilityLevel.id : null,
                        currentStudent.stuId, currentAbilityLevel != null ? null : currentStudent.gradeId),
                baseView);
    }

    /**
     * Unlike loadInProgress, this method has no null check. The current student must be set before
     * calling, because its stuId is read directly after loading is already shown.
     */
    public static void loadStudentData(BaseView mView) {
        mView.showLoading();
        //实时获取学生
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).hasQualification(mStudentBean.stuId), mView);
    }

    /**
     * Sends two student ids: the current student's first, then the caller's stuId, followed by
     * projectId. As with loadStudentData, the current student must be set.
     */
    public static void loadRecordsByIds(BaseView mView, int stuId, int projectId) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).hasQualificationByDifficulty(mStudentBean.stuId, stuId, projectId), mView);
    }

    /**
     * The arguments go in this order: the page number, the current student's id, then the page
     * size. The current student must be set.
     */
    public static void joinExam(BaseView mView, int page, int pageSize) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).joinExam(page, mStudentBean.stuId, pageSize), mView);
    }

    /**
     * The arguments go in this order: page, type, then the current student's id. A current student
     * must be set.
     */
    public static void getKnowledgeInfo(BaseView mView, int page, int type) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getKnowledgeInfo(page, type, mStudentBean.stuId), mView);
    }

    /**
     * Shows no loading indicator, unlike most senders here. The current student's id goes first
     * and the caller's id second.
     */
    public static void getLastExamDetail(BaseView mView, int id) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getLastExamDetail(mStudentBean.stuId, id), mView);
    }

    /**
     * Uses the same id layout as loadRecordsByIds: current student, caller's stuId, then
     * projectId. No loading indicator is shown.
     */
    public static void getLastTreeVideoDetail(BaseView mView, int stuId, int projectId) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getLastTreeVideoDetail(mStudentBean.stuId, stuId, projectId), mView);
    }

    /**
     * Depends only on id and does not read the selected student, so it sends a request even when
     * no student is selected.
     */
    public static void getLeaderBoardDetail(BaseView mView, int id) {
        mView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getLeaderBoardDetail(id), mView);
    }

    /**
     * Shows no loading indicator. The current student's id comes before id, and a current student
     * must be set.
     */
    public static void getLearnAnalysis(BaseView mView, int id) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getLearnAnalysis(mStudentBean.stuId, id), mView);
    }

    /**
     * Both ids come from the caller, and the selected student is not read.
     */
    public static void getMyAppellation(BaseView mView, int levelId, int stuId) {
        mView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getMyAppellation(levelId, stuId), mView);
    }

    /**
     * Tags the client with apiNoMasteredKnowledge before the call is built. The request depends
     * only on nodeId.
     */
    public static void loadNoMasteredKnowledge(BaseView mView, int nodeId) {
        mView.showLoading();
        RetrofitClient.getInstance().setRequestType("apiNoMasteredKnowledge");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getNoMasteredKnowledge(nodeId), mView);
    }

    /**
     * Tags the client with apiPackageDetail. Both ids come from the caller, and no student is
     * attached.
     */
    public static void loadPackageDetail(BaseView mView, int nodeId, int packageId) {
        mView.showLoading();
        RetrofitClient.getInstance().setRequestType("apiPackageDetail");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getPackageDetail(nodeId, packageId), mView);
    }

    /**
     * Passes both filter strings through as given. No student is attached and no tag is set.
     */
    public static void getPackageKnowledgeShow(BaseView mView, String abilityIds, String difficultyIdCodes) {
        mView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getPackageKnowledgeShow(abilityIds, difficultyIdCodes), mView);
    }

    /**
     * When no student is selected, the method returns before tagging the client, so the tag is
     * left unchanged and nothing is sent. No loading indicator is shown in either case.
     */
    public static void loadFruitPicking(BaseView mView, int treeId) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (mStudentBean == null) return;
        RetrofitClient.getInstance().setRequestType("apiPickingFruit");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).pickFruit(treeId, mStudentBean.stuId), mView);
    }

    public static void processExamByStuId(BaseView mView) {
        //实时获取学生
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // The tag is set even when no student is selected. The repeat-map key is marked and the
        // call is sent only when a student is selected.
        RetrofitClient.getInstance().setRequestType("processExamByStuId");
        if (mStudentBean != null) {
            // The key is marked before the request is built and handed to RxScheduler.
            RetrofitClient.getInstance().getRepeatMap().put("challengeRecord/processExamByStuId", true);
            RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).checkProcessExam(mStudentBean.stuId), mView);

        }
    }

    /**
     * Takes the same caller-supplied level and student ids as getMyAppellation, but calls
     * getAppellationList instead.
     */
    public static void getAppellationList(BaseView mView, int levelId, int stuId) {
        mView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getAppellationList(levelId, stuId), mView);
    }

    /**
     * Shows no loading indicator. The current student's id goes before questionId, and a current
     * student must be set.
     */
    public static void getQuestionInfo(BaseView mView, int questionId) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getQuestionInfo(mStudentBean.stuId, questionId), mView);
    }

    public static void getRankList(BaseView mView, int recordId, Integer treeId, int type) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        AppDataManager.getInstance().getCurrentUser();
        // Falls back to AppConstants.DEFAULT_STU_ID when no student is selected, so this request is
        // still sent without one.
        int stuId = mStudentBean != null ? mStudentBean.stuId : AppConstants.DEFAULT_STU_ID;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getRankList(recordId, stuId, type, null, treeId), mView);
    }

    /**
     * Tags the client with apiRefund. The order number and reason are passed through unchanged,
     * and no student is read.
     */
    public static void requestRefund(BaseView mView, String orderNo, String reason) {
        mView.showLoading();
        RetrofitClient.getInstance().setRequestType("apiRefund");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).refundRechargeBeans(orderNo, reason), mView);
    }

    /**
     * The current student's id sits between the tree id and the record id. No loading indicator is
     * shown.
     */
    public static void startExam(BaseView mView, int mTreeId, int recordId) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).startExam(mTreeId, mStudentBean.stuId, recordId), mView);
    }

    public static void addStudentWish(BaseView mView, String detail, Integer treeLevelFiveId, String title) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RetrofitClient.getInstance().setRequestType("apiStudentWishAdd");
        // The fifth argument is always the literal 0, whatever the inputs. The current student
        // must be set.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).addStudentWish(detail, treeLevelFiveId, title, mStudentBean.stuId, 0), mView);
    }

    public static void submitAnswerAll(BaseView mView, int keyId, int tag) {
        mView.showLoading(false);
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // getExamReport sets the same request type string, so both submissions carry the same
        // tag.
        RetrofitClient.getInstance().setRequestType("REQUEST_TYPE_SUBMIT_ANWSER_ALL");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).submitAllAnswers(keyId, tag, mStudentBean.stuId), mView);
    }

    /**
     * Collects the answer fields into a string map, turning numbers into decimal text; for
     * example, usedTime 4500 becomes "4500". answer and pictures are stored as given, so a null
     * value goes into the map as null.
     */
    public static void submitSingleAnswer(BaseView mView, String answer, long usedTime, int questionId, int examType, int studentAnswerId, String pictures) {
        mView.showLoading(false);
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> map = new HashMap<>();
        map.put("answer", answer);
        map.put("currentConsumingTime", String.valueOf(usedTime));
        map.put("examType", String.valueOf(examType));
        map.put("questionId", String.valueOf(questionId));
        map.put("studentAnswerId", String.valueOf(studentAnswerId));
        // The student's id is stored under studentId here, while submitTimedAnswer and the list
        // methods use stuId.
        map.put("studentId", String.valueOf(mStudentBean.stuId));
        map.put("pictures", pictures);
        // Uses its own tag, separate from the one shared by submitAnswerAll and getExamReport.
        RetrofitClient.getInstance().setRequestType("REQUEST_TYPE_SUBMIT_ANWSER_ONE");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).submitOneAnswer(map), mView);
    }

    public static void loadVideoDetail(BaseView mView, int recordId) {
        mView.showLoading();
        // Marks the videoDetail key in the client's repeat map after loading is shown and before
        // the call is built.
        RetrofitClient.getInstance().getRepeatMap().put("challengeRecord/videoDetail", true);
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getChallengeVideoDetail(recordId, mStudentBean.stuId), mView);
    }

    /**
     * Shows no loading indicator. dayOfWeek is passed through unchecked, after the current
     * student's id.
     */
    public static void likeVideo(BaseView mView, int dayOfWeek) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).likeVideo(mStudentBean.stuId, dayOfWeek), mView);
    }

    public static void loadAbilityInfo(BaseView mView, int stuId) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RetrofitClient.getInstance().getRepeatMap().put("examIndexHome/abilityInfo", true);
        // The caller's stuId comes first and the current student's id second. This is the reverse
        // of recordVideoPlay.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getAbilityInfo(stuId, mStudentBean.stuId), mView);
    }

    /**
     * The current student's id comes first here and the caller's stuId second. No loading
     * indicator is shown.
     */
    public static void recordVideoPlay(BaseView mView, int stuId) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).recordVideoPlay(mStudentBean.stuId, stuId), mView);
    }

    public static void submitTimedAnswer(BaseView mView, String answer, long usedTime, int questionId, int index) {
        mView.showLoading(false);
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> map = new HashMap<>();
        map.put("answer", answer);
        // Stores the elapsed time under timeConsuming rather than currentConsumingTime, so this
        // map and the one in submitSingleAnswer use different keys.
        map.put("timeConsuming", String.valueOf(usedTime));
        // The index parameter is sent under the treeId key. For example, index 2 puts treeId "2"
        // into the map.
        map.put("treeId", String.valueOf(index));
        map.put("questionId", String.valueOf(questionId));
        map.put("stuId", String.valueOf(mStudentBean.stuId));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).answerQuestion(map), mView);
    }

    /**
     * Arguments go in this order: the current student's id, then the caller's stuId, treeId2,
     * projectId and year.
     */
    public static void recordVideoWatch(BaseView mView, int stuId, int treeId2, int projectId, int year) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).recordVideoWatch(mStudentBean.stuId, stuId, treeId2, projectId, year), mView);
    }

    public static void getBattleRankList(BaseView mView, int recordId, Integer treeId, int type) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        AppDataManager.getInstance().getCurrentUser();
        // Same fallback as getRankList: the default student id is used when no student is
        // selected.
        int stuId = mStudentBean != null ? mStudentBean.stuId : AppConstants.DEFAULT_STU_ID;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getBattleRankList(recordId, stuId, type, null, treeId), mView);
    }

    /**
     * Only the loading call is guarded against a null view. The view, null or not, is still handed
     * to RxScheduler.
     */
    public static void getCertificateTypeList(BaseView mView) {
        if (mView != null) {
            mView.showLoading();
        }
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getCertificateTypeList(), mView);
    }


    /**
     * The tag is set after loading is shown and before the call is built. The current student's id
     * sits between abilityId and examType.
     */
    public static void loadChallengeDetail(BaseView mView, int abilityId, int examType) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RetrofitClient.getInstance().setRequestType("apiChallengeDetail");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getChallengeDetail(abilityId, mStudentBean.stuId, examType), mView);
    }


    public static void updateMessageStatus(BaseView mView, String stuId, String msgId) {
        // ExamService.updateMessageStatus takes msgId first and stuId second, the reverse of
        // this method's parameter order. Keep that order if the parameters change.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ExamService.class).updateMessageStatus(msgId, stuId), mView);
    }

    public static void listQualifications(BaseView mView, int subjectId, int examType, int levelId, int abilityId, int difficultyCode, int pageNum) {
        mView.showLoading();
        // The current student must be set. Its id is always sent as stuId, whichever filters are
        // present.
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", String.valueOf(mStudentBean.stuId));
        // Each filter is added only when its value is above zero, so 0 or a negative value leaves
        // it out. For example, subjectId=3 and examType=0 send subjectId "3" and no examType.
        if (subjectId > 0) map.put("subjectId", String.valueOf(subjectId));
        if (examType > 0) map.put("examType", String.valueOf(examType));
        if (levelId > 0) map.put("levelId", String.valueOf(levelId));
        if (abilityId > 0) map.put("abilityId", String.valueOf(abilityId));
        if (difficultyCode > 0) map.put("difficultyCode", String.valueOf(difficultyCode));
        // The page size is fixed at 20. pageNum is sent unchanged as the page number.
        map.put("pageSize", "20");
        // pageNum is not checked, so 0 or a negative page is sent as is.
        map.put("pageNum", String.valueOf(pageNum));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).listQualifications(map), mView);
    }

    /**
     * As in getCertificateTypeList, only showLoading is skipped for a null view, and id is passed
     * through unchecked.
     */
    public static void getCertificateRule(BaseView mView, int id) {
        if (mView != null) {
            mView.showLoading();
        }
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getCertificateRule(id), mView);
    }

    public static void listChallengeRecords(BaseView mView, int subjectId, int examType, int levelId, int abilityId, int difficultyCode, int pageNum, int type) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        Map<String, String> map = new HashMap<>();
        map.put("stuId", String.valueOf(mStudentBean.stuId));
        // Page size 20 and the page number pageNum are always sent. The filters below follow the same
        // above-zero rule as listQualifications.
        map.put("pageSize", String.valueOf(20));
        map.put("pageNum", String.valueOf(pageNum));
        if (subjectId > 0) map.put("subjectId", String.valueOf(subjectId));
        if (examType > 0) map.put("examType", String.valueOf(examType));
        if (abilityId > 0) map.put("abilityId", String.valueOf(abilityId));
        if (levelId > 0) map.put("levelId", String.valueOf(levelId));
        if (difficultyCode > 0) map.put("difficultyCode", String.valueOf(difficultyCode));
        // type is always sent, even 0 or a negative value, unlike the filters above it.
        map.put("type", String.valueOf(type));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).listChallengeRecords(map), mView);
    }

    /**
     * Takes no parameters and reads no student. The call goes through doFlowableRequest2 instead
     * of doFlowableRequest.
     */
    public static void getDiplomaSearchList(BaseView mView) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ExamService.class).getDiplomaSearchList(), mView);
    }

    public static void createOrder(BaseView mView, String productName, String abilityName, String difficultyName, String levelName, int productId, int productType, int quantity, String subjectName, int videoNum, int subjectId, int levelId, int abilityId) {
        mView.showLoading();
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either value leaves productName out
        // of the map.
        if (!TextUtils.isEmpty(productName)) {
            params.put("productName", productName);
        }
        // These three names are put even when null, because HashMap accepts null values.
        params.put("abilityName", abilityName);
        params.put("difficultyName", difficultyName);
        params.put("levelName", levelName);
        // levelId is always sent, even 0, by string concatenation; for example, 7 becomes "7".
        // abilityId is sent only when it is above zero.
        params.put("levelId", levelId + "");
        if (abilityId > 0) params.put("abilityId", abilityId + "");
        params.put("productId", String.valueOf(productId));
        params.put("productType", String.valueOf(productType));
        params.put("quantity", String.valueOf(quantity));
        // The current student must be set, because both its id and its name are read here.
        params.put("stuId", String.valueOf(student.stuId));
        params.put("studentName", String.valueOf(student.stuName));
        params.put("videoNum", String.valueOf(videoNum));
        params.put("subjectName", subjectName);
        params.put("subjectId", String.valueOf(subjectId));

        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).createOrder(params), mView);
    }

    /**
     * Shows no loading indicator and sends no student id.
     */
    public static void getExamRecordByTime(BaseView mView) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getExamRecordByTime(), mView);
    }

    public static void deleteOrder(BaseView mView, String paperTitle) {
        mView.showLoading();
        // Tags the client with apiDeleteOrder after showing loading. paperTitle is the only value
        // sent.
        RetrofitClient.getInstance().setRequestType("apiDeleteOrder");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).deleteOrder(paperTitle), mView);
    }

    /**
     * Takes an ApiListener instead of a view, so no loading is shown. Nothing is sent when no
     * student is selected.
     */
    public static void getExamVolumeNum(ApiListener listener) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (mStudentBean == null) return;
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ExamService.class).getExamVolumeNum(mStudentBean.stuId), listener);
    }


    /**
     * The caller's filter map is passed through as is, and this method adds no keys.
     */
    public static void getDiplomaMonthList(BaseView mView, Map<String, String> filter) {
        mView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getDiplomaMonthList(filter), mView);

    }

    /**
     * Takes a ReportView instead of a BaseView and shows no loading indicator. The current student
     * must be set.
     */
    public static void getMyAbilityList(ReportView mView, int id) {
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getMyAbilityList(id, mStudentBean.stuId), mView);
    }

    /**
     * unreadCount goes first, then the current student's id.
     */
    public static void getDonePracticeExam(BaseView mView, int unreadCount) {
        mView.showLoading(false);
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getDonePracticeExam(unreadCount, mStudentBean.stuId), mView);
    }

    public static void loadExamCertificates(BaseView mView, Integer id, Integer type, Integer major, Integer levelId) {
        mView.showLoading();
        RetrofitClient.getInstance().setRequestType("apiExamCertificateList");
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // With no student selected, 0 is sent as the student id instead of returning early.
        int stuId = mStudentBean == null ? 0 : mStudentBean.stuId;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).listExamCertificates(id, type, major, stuId, levelId), mView);
    }

    public static void loadCertificateSum(BaseView mView, Integer async1, Integer async2, Integer async3, Integer async4) {
        mView.showLoading();
        RetrofitClient.getInstance().setRequestType("apiExamCertificatelistSum");
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Uses the same zero fallback as loadExamCertificates. The caller's first three values go
        // before stuId and the fourth goes after it.
        int stuId = mStudentBean == null ? 0 : mStudentBean.stuId;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).listSynthesizeCertificates(async1, async2, async3, stuId, async4), mView);
    }

    public static void loadExamOrders(BaseView mView, String value, int position, Boolean favorites) {
        // Delegates to loadExamOrderPage with subjectId fixed at 0.
        loadExamOrderPage(mView, value, position, favorites, 0);
    }

    public static void loadExamOrderPage(BaseView mView, String status, int position, Boolean favorites, int subjectId) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // With no student selected, 0 is sent as the student id.
        int stuId = mStudentBean == null ? 0 : mStudentBean.stuId;
        RetrofitClient.getInstance().setRequestType("apiExamOrderList");
        // position fills the slot after status, and the page size is fixed at 20. favorites is a
        // Boolean, so null can be passed through.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).listOrders(stuId, status, position, 20, favorites, subjectId), mView);
    }

    public static void cancelRefundOrder(BaseView mView, String orderNo) {
        mView.showLoading();
        // Tags the client with apiExamRefundOrderCancel after showing loading. Only the order
        // number is sent.
        RetrofitClient.getInstance().setRequestType("apiExamRefundOrderCancel");
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).cancelExamRefundOrder(orderNo), mView);
    }

    public static void getExamReport(BaseView mView, int keyId, int tag, int type) {
        RetrofitClient.getInstance().setRequestType("REQUEST_TYPE_SUBMIT_ANWSER_ALL");
        // Shows no loading indicator. type is passed after keyId and tag, and no student is read.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getExamReport(keyId, tag, type), mView);
    }

    public static void getExamTreeList(BaseView mView) {
        // Takes no parameters and goes through doFlowableRequest2.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ExamService.class).getExamTreeList(), mView);
    }

    public static void loadFutureSevenDays(BaseView mView) {
        // Sets the tag and marks the futureSevenDaysTask key, in that order, before sending. No
        // loading indicator is shown and no student is read.
        RetrofitClient.getInstance().setRequestType("apiFutureSevenDaysTask");
        RetrofitClient.getInstance().getRepeatMap().put("examChallengeMission/futureSevenDaysTask", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getFutureSevenDaysTasks(), mView);
    }

    public static void getAnswerCardDetail(BaseView mView, int id) {
        mView.showLoading();
        StudentBean mStudentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // id goes first and the current student's id second, so a current student must be set.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getAnswerCardDetail(id, mStudentBean.stuId), mView);
    }

    public static void getDiplomaList(BaseView mView, Map<String, String> params) {
        mView.showLoading();
        // The caller's params map is passed through unchanged after loading is shown.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getDiplomaList(params), mView);
    }

    public static void getOrderInfo(BaseView mView, String type) {
        mView.showLoading();
        // The type string is passed through as given, and no student is read.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getOrderInfo(type), mView);
    }

    public static void getChallengeKnowledge(BaseView mView, String subjectName, int difficultyId, int pageSize) {
        mView.showLoading();
        // pageSize comes from the caller here, unlike the fixed 20 in the list methods above.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getChallengeKnowledge(subjectName, difficultyId, pageSize), mView);
    }

    public static void getRefundAmount(BaseView mView, String subjectName) {
        mView.showLoading();
        // Only subjectName is sent, after loading is shown.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getRefundAmount(subjectName), mView);
    }

    public static void getRefundInfo(BaseView mView, String id) {
        mView.showLoading();
        // The id is a string here and is passed through unchanged.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getRefundInfo(id), mView);
    }

    public static void getRuleTextByType(BaseView mView, int id) {
        mView.showLoading();
        // Sends only the caller's id, after loading is shown.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getRuleTextByType(id), mView);
    }


    public static void getWishTypeList(BaseView mView) {
        mView.showLoading();
        // Sends no arguments beyond the view, after loading is shown.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ExamService.class).getWishTypeList(), mView);
    }


}
