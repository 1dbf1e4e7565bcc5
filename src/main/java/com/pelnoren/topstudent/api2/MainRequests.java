/*
 * Static helpers for HomeApi calls, each handing the Flowable and listener to an RxScheduler
 * method. getNewGameVersion uses doFlowableRequest, joinGame uses doFlowableGameRequest, and the
 * other two use doFlowableRequest2. getOnlineClassGuideFlag accepts any ApiListener rather than a
 * BaseView.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.HomeApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;

public class MainRequests {

    public static void getNewGameVersion(BaseView baseView,int pageNo,int pageSize) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(HomeApi.class).getNewGameVersion(pageNo,pageSize),baseView);
    }

    public static void isGameEnabled(BaseView baseView){
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(HomeApi.class).isGameEnabled(),baseView);
    }

    public static void joinGame(BaseView baseView) {
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        // With no current student cached, nothing is sent and the view gets no callback; otherwise
        // stuId and stuName come from the cached student. The if guards only the next statement.
        if(null!=currentStudent)
        RxScheduler.doFlowableGameRequest(RetrofitClient.getInstance().getApi(HomeApi.class).joinGame(currentStudent.stuId,currentStudent.stuName), baseView);
    }

    public static void getOnlineClassGuideFlag(ApiListener baseView){
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(HomeApi.class).getOnlineClassGuideFlag(), baseView);
    }
}
