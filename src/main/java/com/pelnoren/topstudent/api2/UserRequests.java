/*
 * Wraps UserApi calls and an image upload for a view. Most methods show loading and then pass a
 * request to RxScheduler, which reports back to the view. uploadPictures instead goes through
 * UploadUtils and routes that callback into the view's onSuccess or onError itself.
 * Student-specific calls read the cached current student from ParentConfigCache.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.UploadUtils;
import com.pelnoren.topstudent.api.UserApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRequests {
    public static void changePassword(BaseView baseView, String password, String confirmPwd) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).changePassword(password, confirmPwd), baseView);
    }

    /**
     * The whole cached student object is serialized with AppUtils.toJson and sent as an
     * application/json request body, rather than just its id.
     */
    public static void getMyRecommend(BaseView baseView) {
        baseView.showLoading();
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(student));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).getMyRecommend(requestBody), baseView);
    }

    //上传图片
    public static void uploadPictures(final BaseView baseView, List<String> pictures) {
        baseView.showLoading();
        UploadUtils.uploadImages(pictures, "pictures", new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(List<UploadImageBean> datas) {
                // The uploaded image list is handed to the view unchanged, as the same success
                // path a network request would use.
                baseView.onSuccess(datas);
            }

            @Override
            public void onFailure(String fail_message, Exception message) {
                // Every upload failure becomes an ApiException with code 9997 and a fixed message.
                // The callback's own message and exception are not passed on.
                baseView.onError(new ApiException(9997, "上传图片失败，请重试", "失败", "", ""));
            }
        });
    }

    /**
     * Loading is shown and the request type is set to "headEdit" before the student check. Both
     * happen even when no student is cached and no request is sent.
     */
    public static void updateHeadImage(BaseView baseView, String image) {
        baseView.showLoading();
        RetrofitClient.getInstance().setRequestType("headEdit");
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {
            RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).editHeadPortrait(student.stuId, image), baseView);
        }
    }

    /**
     * Like getStudentInfo below, this shows no loading state before sending.
     */
    public static void resetUpdateFlag(BaseView baseView, String verify) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).resetUpdateFlag(verify), baseView);
    }

    public static void getAllHeadPortraits(BaseView baseView) {
        baseView.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).getAllHeadPortraits(), baseView);
    }

    public static void getStudentInfo(BaseView baseView) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).getStudentInfo(), baseView);
    }
}
