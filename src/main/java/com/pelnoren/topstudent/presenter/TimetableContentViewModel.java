/*
 * Sends timetable messages and fetches their history through ClassroomRequests, with the caller's
 * listener receiving each response.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

import java.util.HashMap;
import java.util.Map;

public class TimetableContentViewModel extends BasePresenter {

    public void submitTimetableContent(ApiListener apiListener, long liveId, String content, int contentType){
        // Builds a request body keyed timetableTaskId, content and contentType. liveId is stored
        // under timetableTaskId, boxed to Long, and contentType is boxed to Integer.
        Map<String, Object> dto = new HashMap<>();
        dto.put("timetableTaskId",liveId);
        dto.put("content", content);
        dto.put("contentType", contentType);
        ClassroomRequests.loadLeaveMessage(apiListener,dto);
    }

    public void fetchTimetable(ApiListener apiListener,long id){
        // id goes to loadHistoryLeave, and apiListener receives the outcome.
        ClassroomRequests.loadHistoryLeave(apiListener,id);
    }
}
