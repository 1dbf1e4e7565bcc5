/*
 * Shows the view's loading state, then hands the teacher-class request from TeacherPhoneApi to
 * RxScheduler, which reports the result back to the same view.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.TeacherPhoneApi;

public class ClassRequests {
    public static void loadClasses(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(TeacherPhoneApi.class).getTeacherClasses(), baseView);
    }
}
