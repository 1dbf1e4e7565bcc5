/*
 * Forwards two requests to ClassroomRequests with the caller's listener: checkCanBookCourse by id,
 * and changeCourse with id and seq in that order.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api.ClassroomRequests;

public class ItemApiViewModel extends BasePresenter {

    public void fetchItemA(ApiListener apiListener, long id){
        ClassroomRequests.checkCanBookCourse(apiListener,id);
    }

    public void fetchItemB(ApiListener apiListener, long id, long seq){
        ClassroomRequests.changeCourse(apiListener,id,seq);
    }


}
