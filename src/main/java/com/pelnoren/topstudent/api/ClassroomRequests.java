/*
 * Static helpers for classroom, course, rank, reward and self-learning requests. Each one builds a
 * Flowable from the InClassApi Retrofit interface and hands it, with the caller's ApiListener, to
 * RxScheduler's doFlowableRequest or doFlowableRequest2. Most of them first read the current
 * student from ParentConfigCache and send that student's stuId. If no student is selected they
 * return at once, so the listener is never called. Most also put their endpoint path into
 * RetrofitClient's repeat map as true before the request is built. No method returns anything, so
 * results reach the caller only through the listener.
 */
package com.pelnoren.topstudent.api;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api2.InClassApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;

import java.util.Map;

/**
 * 课堂相关接口
 */
public class ClassroomRequests {

    /**
     * Shared, mutable value read at every call. Reassigning it changes the source sent by every
     * method here that passes it, which is most of them. It defaults to "parent".
     */
    public static String source = "parent";

    /**
     * Loads timetable info for the current student. The caller's params map goes to
     * getTimetableInfo unchanged, after stuId and source.
     */
    public static void loadOnlineClassTimetableInfo(ApiListener apiListener, Map<String, Object> params) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        // The null check comes before the repeat-map entry. With no student selected, no key is
        // recorded and no request is made, and the caller gets no callback to react to.
        if (selectedStudent == null) {
            return;
        }
        // The key is stored before getApi builds the Flowable, so it is already present when
        // RxScheduler starts the request.
        RetrofitClient.getInstance().getRepeatMap().put("parent/online/class/timetable/info", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getTimetableInfo(selectedStudent.stuId, source, params), apiListener);
    }

    /**
     * Same pattern as the timetable loader: current stuId, the shared source, then the caller's
     * params, sent through doFlowableRequest.
     */
    public static void loadStudentCourseInfo(ApiListener apiListener, Map<String, Object> params) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/course/info", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getCourseInfo(student.stuId, source, params), apiListener);
    }

    /**
     * Needs no current student and sends no stuId or source, so it works even before a student is
     * chosen.
     */
    public static void loadOnlineClassUrl(ApiListener apiListener) {
        RetrofitClient.getInstance().getRepeatMap().put("gameVersion/getOnlineClassUrl", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getOnlineClassUrl(), apiListener);
    }

    /**
     * Loads the practice list for the current student. The params map is forwarded as is and is
     * not changed here.
     */
    public static void loadPracticeList(ApiListener apiListener, Map<String, Object> params) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("practice/showPracticeList", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getPracticeList(student.stuId, source, params), apiListener);
    }

    /**
     * Loads the self-learning record for the current student, using the same stuId, source and
     * params call shape.
     */
    public static void loadStudentSelfLearningRecord(ApiListener apiListener, Map<String, Object> params) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("parent/endedSelfLearningRoom/getStudentSelfLearningRecordNew", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getSelfLearningRecord(student.stuId, source, params), apiListener);
    }

    /**
     * Interactive rank for the current student. The map argument is forwarded unchanged as the
     * third API argument.
     */
    public static void loadInteractiveRank(ApiListener apiListener, Map<String, Object> map) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("classRank/interactiveRank", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getInteractiveRank(student.stuId, source, map), apiListener);
    }

    /**
     * Like rank, built exactly as the interactive rank call apart from the repeat key and the API
     * method.
     */
    public static void loadLikeRank(ApiListener apiListener, Map<String, Object> map) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("classRank/likeRank", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getLikeRank(student.stuId, source, map), apiListener);
    }

    /**
     * Paged course list. Any paging keys must already be in params, because nothing is added here.
     */
    public static void loadCourseListPage(ApiListener apiListener, Map<String, Object> params) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/course/listPage", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getCourseListPage(student.stuId, source, params), apiListener);
    }

    /**
     * Needs no current student. getRewardDetail receives source, id, rewardId, so the last two
     * arrive in the reverse of this method's parameter order.
     */
    public static void loadRewardDetail(ApiListener apiListener, long rewardId, long id) {
        RetrofitClient.getInstance().getRepeatMap().put("classRank/rewardDetail", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getRewardDetail(source, id, rewardId), apiListener);
    }

    /**
     * Reward rank for the current student, sent through doFlowableRequest like the other rank
     * loaders except the reward detail.
     */
    public static void loadRewardRank(ApiListener apiListener, Map<String, Object> params) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("classRank/rewardRank", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getRewardRank(student.stuId, source, params), apiListener);
    }

    /**
     * Unlike the loaders above, this records no repeat-map key. Only stuId and source are sent,
     * with no extra params.
     */
    public static void getTimetableSearchCondition(ApiListener apiListener) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getTimetableSearchCondition(student.stuId, source), apiListener);
    }

    /**
     * Same as the timetable search-condition call: no repeat-map key, and only stuId and source.
     */
    public static void getStudentCourseSearchCondition(ApiListener apiListener) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getStudentCourseSearchCondition(student.stuId, source), apiListener);
    }

    /**
     * Practice detail for the current student. It uses a repeat key separate from the practice
     * list, so the two are recorded independently.
     */
    public static void loadPracticeListDetail(ApiListener apiListener, Map<String, Object> params) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("practice/showPracticeListDetail", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getPracticeListDetail(student.stuId, source, params), apiListener);
    }

    /**
     * Timetable list for the current student. Its repeat key is the prefix of the timetable-info
     * key but a distinct map entry.
     */
    public static void getTimetableList(ApiListener apiListener, Map<String, Object> params) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("parent/online/class/timetable", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getTimetableList(selectedStudent.stuId, source, params), apiListener);
    }

    /**
     * Uploads note content for a self-learning record. studyRecordId, studyType and content are
     * passed through without checks, so a null content reaches the API call as is.
     */
    public static void uploadSelfLearningNotes(ApiListener apiListener, long studyRecordId, int studyType, String content) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("parent/endedSelfLearningRoom/uploadNotes", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).uploadNotes(selectedStudent.stuId, source, studyRecordId, studyType, content), apiListener);
    }

    /**
     * Answer-question rank, with the same stuId, source and params shape as the other rank
     * loaders.
     */
    public static void loadAnswerQuestionRank(ApiListener apiListener, Map<String, Object> params) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("classRank/answerQuestionRank", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getAnswerQuestionRank(selectedStudent.stuId, source, params), apiListener);
    }

    /**
     * Books a course for the current student. Here source precedes stuId in the API call, and id
     * is an int while courseId is a long.
     */
    public static void bookVipCourse(ApiListener apiListener, int id, long courseId) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("course/bookVipCourse", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).bookVipCourse(source, selectedStudent.stuId, id, courseId), apiListener);
    }

    /**
     * Lists the current student's booked courses. Only source and stuId are sent.
     */
    public static void loadBookedCourses(ApiListener apiListener) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/course/bookedCourse", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getBookedCourses(source, selectedStudent.stuId), apiListener);
    }

    /**
     * Buys the course with the given id for the current student. The id is not validated here, so
     * zero or negative values are sent as given.
     */
    public static void buyCourse(ApiListener apiListener, long id) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/course/buyCourse", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).buyCourse(source, selectedStudent.stuId, id), apiListener);
    }

    /**
     * Needs no current student and sends only source and id, so it runs even when no student is
     * selected.
     */
    public static void checkCanBookCourse(ApiListener apiListener, long id) {
        RetrofitClient.getInstance().getRepeatMap().put("student/course/canBookCourse", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getCanBookCourses(source, id), apiListener);
    }

    /**
     * No repeat-map key and no source are sent. Only the current stuId and orderId reach
     * cancelCourse.
     */
    public static void cancelCourse(ApiListener apiListener, long orderId) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).cancelCourse(selectedStudent.stuId, orderId), apiListener);
    }

    /**
     * Changes course order or position for the current student. courseId and sortId are passed
     * after source and stuId.
     */
    public static void changeCourse(ApiListener apiListener, long courseId, long sortId) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/course/changeCourse", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).changeCourse(source, selectedStudent.stuId, courseId, sortId), apiListener);
    }

    /**
     * Sends only the current stuId, with no source and no repeat-map key.
     */
    public static void checkTotalOnlineDurationReward(ApiListener apiListener) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).checkTotalOnlineDurationReward(selectedStudent.stuId), apiListener);
    }

    /**
     * Needs no current student. Only the shared source is sent.
     */
    public static void loadCourseTypes(ApiListener apiListener) {
        RetrofitClient.getInstance().getRepeatMap().put("course/courseTypes", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getCourseTypes(source), apiListener);
    }

    /**
     * Skips the student lookup, the repeat map and source, and passes just the id through
     * doFlowableRequest2.
     */
    public static void getAskRecordTeacherSort(ApiListener apiListener, long id) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getAskRecordTeacherSort(id), apiListener);
    }

    /**
     * Forwards the caller's map with stuId and source. It records no repeat-map key, unlike the
     * map-based loaders that use doFlowableRequest.
     */
    public static void getAnswerAskRecord(ApiListener apiListener, Map<String, Object> map) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getAnswerAskRecord(selectedStudent.stuId, source, map), apiListener);
    }

    /**
     * The page size is fixed at 20, so callers choose only the page. The page number is passed as
     * given, and its starting value is whatever the endpoint expects.
     */
    public static void getExchangeRecord(ApiListener apiListener, int page) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getExchangeRecord(selectedStudent.stuId, page, 20), apiListener);
    }

    /**
     * Reward records for the current student, paged the same way as the exchange record call.
     */
    public static void getRewardRecord(ApiListener apiListener, int page) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        // Uses the same fixed page size of 20 as getExchangeRecord.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getRewardRecord(selectedStudent.stuId, page, 20), apiListener);
    }

    /**
     * Sends only the current stuId. There is no source and no repeat-map key.
     */
    public static void getMyCourseList(ApiListener apiListener) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getMyCourseList(selectedStudent.stuId), apiListener);
    }

    /**
     * gradeId is a primitive int and is always sent. term, subjectId and teacherId are boxed, so
     * callers may pass null, and the null is handed to queryCourse unchanged.
     */
    public static void queryCourse(ApiListener apiListener, int gradeId, Integer term, Integer subjectId, Integer teacherId) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("course/queryCourse", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).queryCourse(source, selectedStudent.stuId, gradeId, term, subjectId, teacherId), apiListener);
    }

    /**
     * Exchanges the reward with the given id. The pageSize argument is passed as the third value
     * to rewardExchange exactly as given.
     */
    public static void rewardExchange(ApiListener apiListener, long id, int pageSize) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).rewardExchange(selectedStudent.stuId, id, pageSize), apiListener);
    }

    /**
     * Lists exchangeable rewards for the current student. Only stuId is sent.
     */
    public static void getRewardExchangeList(ApiListener apiListener) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getRewardExchangeList(selectedStudent.stuId), apiListener);
    }

    /**
     * Loads course search conditions. pageSize follows source and stuId in the API call.
     */
    public static void loadCourseSearchCondition(ApiListener apiListener, int pageSize) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("course/searchCondition", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getCourseSearchCondition(source, selectedStudent.stuId, pageSize), apiListener);
    }

    /**
     * Unlike the other map-based loaders, this does not send stuId and source as separate
     * arguments. It adds them to the caller's map instead.
     */
    public static void loadLeaveMessage(ApiListener apiListener, Map<String, Object> params) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        // This mutates the caller's map: existing source or stuId keys are overwritten, and the
        // entries remain after the call. The map must be non-null and mutable, otherwise put
        // throws a NullPointerException or UnsupportedOperationException before any request is
        // made.
        params.put("source", source);
        params.put("stuId", selectedStudent.stuId);
        RetrofitClient.getInstance().getRepeatMap().put("student/course/leaveMessage", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).leaveMessage(params), apiListener);
    }

    /**
     * Needs no current student. gradeId is required, while subjectId and teacher are boxed and may
     * be null.
     */
    public static void loadSyllabus(ApiListener apiListener, int gradeId, Integer subjectId, Integer teacher) {
        RetrofitClient.getInstance().getRepeatMap().put("course/syllabus", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getSyllabus(source, gradeId, subjectId, teacher), apiListener);
    }

    /**
     * Needs no current student. page is always sent, while pageSize, total and search may each be
     * null.
     */
    public static void loadCourseTeachers(ApiListener apiListener, int page, Integer pageSize, Integer total, String search) {
        RetrofitClient.getInstance().getRepeatMap().put("course/teachers", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getTeachers(source, page, pageSize, total, search), apiListener);
    }

    /**
     * Renames the current student through the API only. The cached StudentBean in
     * ParentConfigCache is not updated here.
     */
    public static void updateStudentName(ApiListener apiListener, String name) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).updateStudentName(selectedStudent.stuId, name), apiListener);
    }

    /**
     * Sends source, the current stuId and the given id, after recording the click repeat key.
     */
    public static void getClickStatus(ApiListener apiListener, long id) {
        StudentBean selectedStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (selectedStudent == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/click/do", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getClickStatus(source, selectedStudent.stuId, id), apiListener);
    }

    /**
     * Sends both the current student's stuId and the studentId argument. The two are independent,
     * so they can differ.
     */
    public static void loadHistoryLeave(ApiListener apiListener, long studentId) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("student/course/historyLeave", true);
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(InClassApi.class).getHistoryLeave(source, student.stuId, studentId), apiListener
        );
    }

    /**
     * Loads notes and drafts for the current student, forwarding the map unchanged through
     * doFlowableRequest.
     */
    public static void loadNotesAndDraft(ApiListener apiListener, Map<String, Object> map) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("parent/endedSelfLearningRoom/getNotesAndDraft", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getNotesAndDraft(student.stuId,
                source, map), apiListener);
    }

    /**
     * Uses the same arguments as the notes-and-draft list, but goes to the count endpoint under
     * its own repeat key.
     */
    public static void loadNotesAndDraftCount(ApiListener apiListener, Map<String, Object> map) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student == null) {
            return;
        }
        RetrofitClient.getInstance().getRepeatMap().put("parent/endedSelfLearningRoom/getNotesAndDraftCount", true);
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(InClassApi.class).getNotesAndDraftCount(student.stuId,
                source, map), apiListener);
    }
}
