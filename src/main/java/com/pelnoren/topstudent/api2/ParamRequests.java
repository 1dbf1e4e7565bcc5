/*
 * Static helpers that forward ParamApi calls to RxScheduler.doFlowableRequest together with the
 * caller's BaseView, passing parameter maps through unchanged. None of them shows loading or keeps
 * state.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParamApi;

import java.util.Map;

public class ParamRequests {

  /**
   * The keys and values in params must match what ParamApi's declaration expects; this method adds
   * none and checks none.
   */
  public static void getHistoryPracticeList(BaseView baseView, Map<String, String> params) {
    RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParamApi.class).getHistoryPracticeList(params), baseView);
  }

  public static void getPracticeList(BaseView baseView, Map<String, String> params) {
    RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParamApi.class).getPracticeList(params), baseView);
  }

  public static void getAfterClassSearchList(BaseView baseView) {
    RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParamApi.class).getAfterClassSearchList(), baseView);
  }

  public static void getSubjectList(BaseView baseView, Map<String, String> params) {
    RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParamApi.class).getSubjectList(params), baseView);
  }

  /**
   * The code string goes to fillRecommendCode as given, with no trimming or empty check.
   */
  public static void fillRecommendCode(BaseView baseView, String recommendCode) {
    RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParamApi.class).fillRecommendCode(recommendCode), baseView);
  }
}
