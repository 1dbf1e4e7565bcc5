/*
 * Two static helpers that show the BaseView's loading state and then pass a LearningSituationApi
 * call to RxScheduler.doFlowableRequest2 with that view.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.LearningSituationApi;

public class LessonRequests {

  /**
   * Issues the service's checkIsActive call; no paging is involved.
   */
  public static void getLearningSituation(BaseView baseView){
    baseView.showLoading();
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(LearningSituationApi.class).checkIsActive(),baseView);
  }

  /**
   * Page index and size go to getLearningSituationList unchanged.
   */
  public static void getRecommendList(BaseView baseView, int recommendPageIndex, int recommendPageSize) {
    baseView.showLoading();
    RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(LearningSituationApi.class).getLearningSituationList(recommendPageIndex,recommendPageSize),baseView);
  }
}
