/*
 * Loads balance-detail data for the recharge screens. The explanatory text is posted into a
 * StateLiveData field for observers to read. The paged detail rows go only to a listener the
 * caller supplies, so those results never touch this presenter's state.
 */
package com.pelnoren.topstudent.presenter.recharge;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api.ApiRequests;
import com.pelnoren.topstudent.bean.recharge.BalanceDetailTextBean;

public class BalanceDetailPresenter extends BasePresenter {
    public StateLiveData<BalanceDetailTextBean> apiBalanceDetailTextData = new StateLiveData<>();

    public void loadBalanceDetailText() {
        ApiRequests.getBalanceDetailText(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // The payload is cast before posting, so a response of any other type throws
                // ClassCastException inside the callback.
                apiBalanceDetailTextData.postData((BalanceDetailTextBean) data);
            }

            @Override
            public void onError(Object error) {
                super.onError(error);
                apiBalanceDetailTextData.postError((Throwable) error);
            }
        });
    }

    /**
     * This is a plain pass-through: pageIndex and isRecharge are forwarded unchanged, and the
     * result reaches the caller only through apiListener.
     */
    public void loadBalanceDetail(ApiListener apiListener, int pageIndex, int isRecharge) {
        ApiRequests.getBalanceDetail(apiListener, pageIndex, isRecharge);
    }
}
