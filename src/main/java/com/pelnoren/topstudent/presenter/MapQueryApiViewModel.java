/*
 * Passes the caller's listener and parameter map to ClassroomRequests.loadPracticeListDetail.
 * Results return through that listener, not through a field here.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

import java.util.Map;

public class MapQueryApiViewModel extends BasePresenter {

    public void fetchWithMap(ApiListener mapApiService, Map<String, Object> teacherAnswfromMapModel) {
        ClassroomRequests.loadPracticeListDetail(mapApiService,teacherAnswfromMapModel);
    }
}
