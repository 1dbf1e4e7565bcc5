/*
 * Forwards id and seq with the caller's listener to ClassroomRequests.loadRewardDetail, which
 * delivers the result to that listener.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

public class RangeApiViewModel extends BasePresenter {

    public void fetchRange(ApiListener apiListener, long id, long seq) {
        ClassroomRequests.loadRewardDetail(apiListener,id,seq);
    }

}
