/*
 * Static helper that passes ItemApi.getVideoView for an id to RxScheduler.doFlowableRequest with
 * the given view.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ItemApi;

public class ItemRequest {

    public static void getVideoView(final BaseView view, int id) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ItemApi.class).getVideoView(id), view);
    }

}
