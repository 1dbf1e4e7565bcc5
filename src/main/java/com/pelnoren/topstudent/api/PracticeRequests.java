/*
 * Static helpers that build and launch the online-practice HTTP requests. Each method gets the
 * OnlinePracticeApi proxy from the RetrofitClient singleton and calls one endpoint with the
 * caller's arguments. It then passes the resulting Flowable, with the caller's listener or view,
 * to RxScheduler.doFlowableRequest2, and returns nothing. The list and paper-building methods
 * first pack optional filters into a HashMap and leave out any id or type that is null or -1,
 * while the other methods pass their ids straight through. No instance state is kept; the only
 * shared state is the mutable static source field.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.api2.OnlinePracticeApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeRequests {

    /**
     * Public, static and not final, so an assignment anywhere replaces the one process-wide value
     * that every reader sees.
     */
    public static String source = "parent";

    /**
     * This takes any BaseView as callback, as getAnswerCard also does.
     */
    public static void startAnswer(BaseView callback, long id) {
        // The api proxy is looked up from the RetrofitClient singleton on every call rather than
        // kept in a field, so each method uses whatever client that singleton returns at the
        // moment of the call.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).startAnswer(id), callback);
    }

    /**
     * 获取在线练习列表
     *
     * @param subjectId    学科id
     * @param practiceType 练习类型
     */
    public static void getPracticeList(ApiListener listener,
                         long subjectId,
                         Integer practiceType,
                         int pageNum,
                         int pageSize) {
        // HashMap keeps no insertion order, so the parameters may be handed on in any order.
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        // A null or -1 practiceType leaves the key out entirely: subjectId 7, type -1, page 1,
        // size 20 yields only subjectId=7, pageNum=1 and pageSize=20.
        if (practiceType != null && practiceType != -1) {
            map.put("practiceType", practiceType);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getPracticeList(map), listener);
    }

    /**
     * 获取练习记录
     *
     * @param subjectId         学科id
     * @param practiceType      练习类型
     * @param practiceStatus    练习状态
     * @param practiceStartTime 练习开始时间
     * @param endTime           练习结束时间
     * @param pageNum           页码
     * @param pageSize          页面大小
     */
    public static void getFinishedPracticeList(ApiListener listener, long subjectId,
                         Integer practiceType,
                         Integer practiceStatus,
                         String practiceStartTime,
                         String endTime,
                         int pageNum,
                         int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        if (practiceType != null && practiceType != -1) {
            map.put("practiceType", practiceType);
        }
        // practiceStatus uses the same null-or-minus-one omission as practiceType.
        if (practiceStatus != null && practiceStatus != -1) {
            map.put("practiceStatus", practiceStatus);
        }
        // The time strings are only null-checked, so an empty string is still put into the map and
        // sent.
        if (practiceStartTime != null) {
            map.put("practiceStartTime", practiceStartTime);
        }
        if (endTime != null) {
            // The endTime argument travels under the key practiceEndTime, not endTime.
            map.put("practiceEndTime", endTime);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getFinishedPracticeList(map), listener);
    }

    /**
     * 获取当前年级
     */
    public static void getSearchCondition(
            ApiListener listener
    ) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getSearchCondition(), listener);
    }

    /**
     * 获取自定义组卷题目
     *
     * @param star 星级列表，以逗号拼接后提交
     */
    public static void getCombinationQuestion(
            ApiListener listener,
            Integer subjectId,
            String subjectName,
            Integer gradeId,
            String gradeName,
            String knowledgeIds,
            int questionCount,
            int questionTotalScore,
            List<Integer> star,
            int payWay) {
        Map<String, Object> map = new HashMap<>();
        // The ids here are boxed and dropped when null or -1, while the name and knowledge strings
        // below are added even when null.
        if (subjectId != null && subjectId != -1) {
            map.put("subjectId", subjectId);
        }
        if (gradeId != null && gradeId != -1) {
            map.put("gradeId", gradeId);
        }
        // This emptiness guard is needed because the trim below cuts to length()-1, which on an
        // empty string would throw StringIndexOutOfBoundsException.
        if (!CollectionUtils.isEmpty(star)) {
            String stars = "";
            // Each element gets a trailing comma, and a null element becomes the text null through
            // string concatenation.
            for (Integer i : star) {
                stars += (i + ",");
            }
            // Removes the final comma, so the list 3, 4, 5 builds "3,4,5," and is sent as "3,4,5".
            stars = stars.substring(0, stars.length() - 1);
            map.put("star", stars);
        }

        map.put("subjectName", subjectName);
        map.put("gradeName", gradeName);
        map.put("knowledgeIds", knowledgeIds);
        map.put("questionCount", questionCount);
        map.put("questionTotalScore", questionTotalScore);
        map.put("payWay", payWay);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getCombinationQuestion(map), listener);
    }

    public static void getCombinationQuestionConfig(
            ApiListener listener,
            Integer subjectId,
            Integer gradeId
    ) {
        // If both ids are null or -1, the map stays empty and the request carries no filters.
        Map<String, Object> map = new HashMap<>();
        // The same null or -1 rule applies as in getCombinationQuestion.
        if (subjectId != null && subjectId != -1) {
            map.put("subjectId", subjectId);
        }
        if (gradeId != null && gradeId != -1) {
            map.put("gradeId", gradeId);
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getCombinationQuestionConfig(map), listener);
    }

    /**
     * 获取解析
     *
     * @param practiceId    组卷id
     * @param practiceLogId 记录id
     */
    public static void getKnowledge(ApiListener listener,
                         long subjectId,
                         long gradeId) {
        // Unlike the list methods, the ids go to the api as separate arguments, with no -1
        // filtering.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getKnowledge(subjectId, gradeId), listener);
    }

    public static void getAnswerCard(BaseView callback, long id) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getAnswerCard(id), callback);
    }


    /**
     * 报告详情
     *
     * @param recordId 记录id
     */
    public static void getAnswerCardQuestionDetail(ApiListener listener, long recordId) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getAnswerCardQuestionDetail(recordId), listener);
    }

    /**
     * 记录Id获取年级
     */
    public static void getQuestionDetail(
            ApiListener listener, int practiceId
    ) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getQuestionDetail(practiceId), listener);
    }

    /**
     * 记录Id获取所有年级
     */
    public static void getQuestionAnalysis(ApiListener listener,
                         int practiceId) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getQuestionAnalysis(practiceId), listener);
    }

    public static void submitAnswerAll(
            ApiListener listener,
            long stuId,
            Long practiceId
    ) {
        // practiceId is a boxed Long that is passed on unchecked, so a null reaches the api call
        // as it is.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).submitAnswerAll(stuId, practiceId), listener);
    }

    /**
     * 查找 某个年级id
     */
    public static void getSubjectAndGradeAndStar(
            ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getSubjectAndGradeAndStar(), listener);
    }

    /**
     * 查询学生的参加的年级
     */
    public static void getSubjectList(
            ApiListener listener) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).getSubjectList(), listener);
    }

    /**
     * 提交答案
     */
    public static void submitAnswer(ApiListener listener,
                         long practiceId,
                         long studentId,
                         String answerDetail,
                         String strudentPwd,
                         long logId) {
        // The arguments are positional, and practiceId, studentId and logId are all long, so
        // swapping two of them still compiles; this order has to match submitAnswerOne's parameter
        // list.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(OnlinePracticeApi.class).submitAnswerOne(
                practiceId,
                studentId,
                answerDetail,
                strudentPwd,
                logId
        ), listener);
    }
}
