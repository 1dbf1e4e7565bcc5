/*
 * Static helpers that each build one feedback call from the FeedbackApi Retrofit service and pass
 * its Flowable, together with the caller's BaseView, to RxScheduler.doFlowableRequest2, keeping no
 * state between calls. submitFeedback is the only helper that assembles a payload: it fills a
 * SubmitFeedbackBean from its arguments, the cached current student and the device, then posts it
 * as a JSON body.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.pelnoren.topstudent.api.FeedbackApi;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.feedback.SubmitFeedbackBean;
import com.pelnoren.topstudent.bean.main.StudentBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackRequests {

  public static void markFeedBackViewed(BaseView baseView,long id){
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).markFeedBackViewed(id),baseView);
  }

  public static void getFeedbackTitles(BaseView baseView){
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).getTitleTypeList(),baseView);
  }

  public static void getFeedbackUnreadCount(BaseView baseView){
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).getNotViewNum(),baseView);
  }

  /**
   * Shows loading before anything else. Precondition: ParentConfigCache must hold a current
   * student, because its classId and gradeId are read with no null check.
   */
  public static void submitFeedback(BaseView baseView,String content, List<String> pictureList, int titleType, String networkStatus, String networkType) {
    baseView.showLoading();
    StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
    SubmitFeedbackBean submitFeedbackBean = new SubmitFeedbackBean();
    submitFeedbackBean.classId = studentBean.classId;
    submitFeedbackBean.gradeId = studentBean.gradeId;
    submitFeedbackBean.content = content;
    submitFeedbackBean.pictureList = pictureList;
    submitFeedbackBean.titleType = titleType;
    submitFeedbackBean.networkStatus = networkStatus;
    submitFeedbackBean.networkType = networkType;
    // type is always sent as 0 from this method; callers have no argument to change it.
    submitFeedbackBean.type = 0;
    // Brand and model are joined by one space, so brand "Acme" and model "X1" give "Acme X1".
    submitFeedbackBean.phoneModel = DeviceUtils.getBrand()+ " " + DeviceUtils.getModel();
    // The bean is serialised to JSON by AppUtils.toJson and labelled application/json, so the
    // service receives one JSON object rather than form fields.
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(submitFeedbackBean));
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).submitFeedBack(body),baseView);
  }

  public static void submitFeedBackStar(BaseView baseView,long id,String star){
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).submitFeedBackStar(id,star),baseView);
  }

  public static void getFeedBackStars(BaseView baseView){
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).getFeedBackStars(),baseView);
  }

  public static void getFeedbackList(BaseView baseView, Integer type, int pageNo, int pageSize) {
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(FeedbackApi.class).getAppFeedBackList(type, pageNo,pageSize),baseView);
  }
}
