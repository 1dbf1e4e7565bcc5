/*
 * Delegates course-listing, syllabus, search-condition, course-type, query and booking requests to
 * ClassroomRequests. Each request carries the caller's listener, which receives the response.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

public class CountApiViewModel extends BasePresenter {


    /**
     * pageNumber2 is passed in the position after pageNumber. The Integer parameters may be null
     * and are forwarded without unboxing here.
     */
    public void fetchWithString(ApiListener apiListener, int courseType, Integer pageNumber , Integer pageNumber2, String startDate){
        ClassroomRequests.loadCourseTeachers(apiListener, courseType, pageNumber,pageNumber2, startDate);
    }

    public void fetchWithIntegers(ApiListener apiListener, int courseType, Integer pageNumber , Integer pageSize){
        ClassroomRequests.loadSyllabus(apiListener, courseType, pageNumber,pageSize);
    }

    public void fetchByInt(ApiListener apiListener, int liveCourseType){
        ClassroomRequests.loadCourseSearchCondition(apiListener, liveCourseType);
    }

    public void fetchAllCounts(ApiListener apiListener){
        ClassroomRequests.loadCourseTypes(apiListener);
    }


    /**
     * classifyId sits between courseType and pageNumber, and the call keeps that order.
     */
    public void fetchByIntegers(ApiListener apiListener, int courseType, Integer classifyId , Integer pageNumber, Integer pageSize){
        ClassroomRequests.queryCourse(apiListener, courseType,classifyId ,pageNumber, pageSize);
    }

    public void fetchCountByLong(ApiListener apiListener, int courseType, long liveId){
        // Sends a bookVipCourse request for liveId under courseType.
        ClassroomRequests.bookVipCourse(apiListener, courseType, liveId);
    }
}
