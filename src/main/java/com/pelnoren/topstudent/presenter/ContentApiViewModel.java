/*
 * Passes the caller's listener to two ClassroomRequests calls: a count query by parameter map, and
 * a notes upload that takes taskId, contentType and content in that order.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

import java.util.Map;

public class ContentApiViewModel extends BasePresenter {
    public void fetchMapData(ApiListener listener, Map<String, Object> map) {
        ClassroomRequests.loadNotesAndDraftCount(listener, map);
    }
   public void submitContent(ApiListener apiListener,long taskId,int contentType,String content) {
        ClassroomRequests.uploadSelfLearningNotes(apiListener,taskId,contentType,content);
   }
}
