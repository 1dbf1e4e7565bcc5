/*
 * Hands the caller's listener and map to ClassroomRequests.loadNotesAndDraft, so the listener
 * receives the result.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

import java.util.Map;

public class MapApiViewModel extends BasePresenter {
    public void fetchByMap(ApiListener listener, Map<String, Object> map) {
        ClassroomRequests.loadNotesAndDraft(listener, map);
    }

}
