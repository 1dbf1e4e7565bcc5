package com.pelnoren.topstudent.presenter.special;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.SpecialApi;
import com.pelnoren.topstudent.contract.special.RefreshView;

/**
 * The student's special trainings, a page at a time: status 2 the unfinished ones, 1 the finished
 * ones. A page arrives in the view's onSuccess as a list of LimitTimeTrainBean.
 */
public class SpecialTrainPresenter extends BasePresenter<RefreshView> {

    public void loadUnfinished(int pageSize, int page) {
        loadList(2, pageSize, page);
    }

    public void loadFinished(int pageSize, int page) {
        loadList(1, pageSize, page);
    }

    private void loadList(int status, int pageSize, int page) {
        if (view == null) return;
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(SpecialApi.class).getSpecialList(status, pageSize, page), view);
    }
}
