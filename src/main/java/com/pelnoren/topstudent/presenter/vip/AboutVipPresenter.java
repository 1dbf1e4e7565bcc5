/*
 * Fetches the rule text for a given entry id and posts the raw, untyped result into aboutVipData.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.StudentRequests;

public class AboutVipPresenter extends BasePresenter {
    public StateLiveData<Object> aboutVipData = new StateLiveData();

    public void loadAboutVip(int entryId) {
        // The listener is built with the presenter's context and refreshLayout and has no onError
        // override, so failures go to ApiListener's own handling and aboutVipData never gets an
        // error.
        StudentRequests.getRuleTextByType(new ApiListener(context, refreshLayout) {

            @Override
            public void onSuccess(Object result) {
                aboutVipData.postData(result);
            }
        }, entryId);
    }
}
