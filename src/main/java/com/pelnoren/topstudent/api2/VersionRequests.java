/*
 * Version and configuration requests to VersionApi are passed straight to RxScheduler with the
 * view, and none of them shows a loading state. getBigParamConfig uses the doFlowableRequest2
 * helper instead.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.VersionApi;

public class VersionRequests {
    public static final String REQUEST_VERSION = "apiVersion";

    public static void loadVersionInfo(BaseView baseView, int type, int client) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VersionApi.class).getVersion(type, client), baseView);
    }

    /**
     * Same as loadVersionInfo, but also sends the caller's version string.
     */
    public static void getNewVersion(BaseView baseView, int type, int client, String version) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(VersionApi.class).getNewVersion(type, client, version), baseView);
    }

    public static void getBigParamConfig(BaseView baseView) {
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(VersionApi.class).getBigParamConfig(), baseView);
    }
}
