package com.pelnoren.topstudent.presenter.limit_time_train;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentLimitTrainApi;
import com.pelnoren.topstudent.contract.view.LimitTimeTrainView;

/**
 * The student's timed trainings, a page at a time: status 2 the unfinished ones, 1 the finished
 * ones. A page arrives in the view's onSuccess as a list of LimitTimeTrainBean.
 */
public class LimitTimePresenter extends BasePresenter<LimitTimeTrainView> {

    public void requestUnfinishedList(int pageSize, int page) {
        requestList(2, pageSize, page);
    }

    public void requestFinishedList(int pageSize, int page) {
        requestList(1, pageSize, page);
    }

    private void requestList(int status, int pageSize, int page) {
        if (view == null) return;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentLimitTrainApi.class).getLimitList(status, pageSize, page), view);
    }
}
