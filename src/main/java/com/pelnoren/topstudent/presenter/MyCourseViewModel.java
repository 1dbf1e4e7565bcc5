/*
 * Loads the course-start notices and cancels courses. Each outcome is split across two
 * StateLiveData fields, one for success and one for errors. Errors are posted with postData rather
 * than postError, so observers of the error fields read the raw error object as data.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.ClassroomRequests;

public class MyCourseViewModel extends BasePresenter {
    //我的开课通知
    public StateLiveData<Object> apiMyCourseListData = new StateLiveData<>();
    public StateLiveData<Object> apiMyCourseListDataError = new StateLiveData<>();
    //我的开课通知
    public void loadMyCourseList(){
        ClassroomRequests.getMyCourseList(new ApiListener() {
            @Override
            public void onError(Object e) {
                // Base handling runs first, then the uncast error object goes to the separate
                // error field.
                super.onError(e);
                apiMyCourseListDataError.postData(e);
            }

            @Override
            public void onSuccess( Object date) {
                apiMyCourseListData.postData(date);
            }
        });
    }


    public StateLiveData<Object> apiCancelCourseData = new StateLiveData<>();
    public StateLiveData<Object> apiCancelCourseError = new StateLiveData<>();
    /**
     * liveId is forwarded to cancelCourse. Success and failure land in different fields, so a
     * caller must observe both.
     */
    public void cancelCourse(long liveId){
        ClassroomRequests.cancelCourse(new ApiListener() {
            @Override
            public void onError(Object e) {
                super.onError(e);
                apiCancelCourseError.postData(e);
            }

            @Override
            public void onSuccess( Object date) {
                apiCancelCourseData.postData(date);
            }
        },liveId);
    }
}
