/*
 * Exposes one call that hands the caller's listener to ClassroomRequests.loadBookedCourses, so the
 * caller receives the result directly.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

public class AllApiViewModel extends BasePresenter {
    public void fetchAll(ApiListener apiListener) {
       ClassroomRequests.loadBookedCourses(apiListener);
    }
}
