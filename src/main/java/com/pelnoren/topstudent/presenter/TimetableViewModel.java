/*
 * Serves the timetable screens. Two list loaders share apiTimetableData, and two single-lesson
 * loaders share getOneTimeTableData. An observer therefore sees results from whichever method of
 * each pair ran, without knowing which. The remaining methods pass the caller's listener to
 * ClassroomRequests directly.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.ClassroomRequests;
import com.pelnoren.topstudent.bean.PageBaseBean2;
import com.pelnoren.topstudent.bean.inclass.ClassUrlBean;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;

import java.util.Map;

public class TimetableViewModel extends BasePresenter {

    /**
     * Forwards id to ClassroomRequests.buyCourse, and apiListener receives the response.
     */
    public void fetchTimetableItem(final ApiListener apiListener, final long id){
        ClassroomRequests.buyCourse(apiListener,id);
    }

    public StateLiveData<PageBaseBean2> apiTimetableData = new StateLiveData<>();
    /**
     * The map goes to getTimetableList. A success is cast to PageBaseBean2, and an error to
     * Throwable, before posting.
     */
    public void fetchApiTimetable(Map<String, Object> map){
        ClassroomRequests.getTimetableList(new ApiListener() {
            @Override
            public void onError(Object e) {
                apiTimetableData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                apiTimetableData.postData((PageBaseBean2) date);
            }
        },map);
    }

    /**
     * Posts into apiTimetableData like fetchApiTimetable but calls loadCourseListPage, so
     * observers of the field receive results from both methods. Both responses are expected to be
     * PageBaseBean2.
     */
    public void fetchTimetableByMap(Map<String ,Object> map){
        ClassroomRequests.loadCourseListPage(new ApiListener() {
            @Override
            public void onError(Object e) {
                apiTimetableData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                apiTimetableData.postData((PageBaseBean2) date);
            }
        },map);
    }

    public StateLiveData<Object> apiUpdateStudentNameData = new StateLiveData<>();
    /**
     * The success value is posted without a cast, so observers get whatever object
     * updateStudentName returns.
     */
    public void updateStudentName(String name){
        ClassroomRequests.updateStudentName(new ApiListener() {
            @Override
            public void onError(Object e) {
                apiUpdateStudentNameData.postError((Throwable) e);
                super.onError(e);
            }
            @Override
            public void onSuccess(Object date) {
                apiUpdateStudentNameData.postData(date);
            }
        },name);
    }

    public StateLiveData<ClassUrlBean> getOnlineClassUrlData = new StateLiveData<>();
    /**
     * Calls getClickStatus with the caller's listener, which receives the response.
     */
    public void fetchOnlineClassUrl(ApiListener apiListener,long id){
        ClassroomRequests.getClickStatus(apiListener,id);
    }

    public StateLiveData<InClassStudyBean> getOneTimeTableData = new StateLiveData<>();

    /**
     * On success the response is cast to InClassStudyBean. Errors are cast to Throwable and posted
     * before the base handling runs.
     */
    public void fetchOneTimeTable(Map<String ,Object> map){
        ClassroomRequests.loadOnlineClassTimetableInfo(new ApiListener() {
            @Override
            public void onError(Object e) {
                getOneTimeTableData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                getOneTimeTableData.postData((InClassStudyBean) date);
            }
        },map);
    }


    /**
     * Shares getOneTimeTableData with fetchOneTimeTable but calls loadStudentCourseInfo. Both
     * responses are expected to be InClassStudyBean for the cast to hold.
     */
    public void fetchOneTimeTableByDate(Map<String ,Object> map){
        ClassroomRequests.loadStudentCourseInfo(new ApiListener() {
            @Override
            public void onError(Object e) {
                getOneTimeTableData.postError((Throwable) e);
                super.onError(e);
            }

            @Override
            public void onSuccess(Object date) {
                getOneTimeTableData.postData((InClassStudyBean) date);
            }
        },map);
    }
}
