package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.ParentApi;

import java.util.Map;

/**
 * Parent notice requests, all through ParentApi, with no loading indicator shown first.
 */
public class ParentRequest {

    /** 家长通知列表 */
    public static void getGrades(final BaseView view){
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentApi.class).getGrades(), view);
    }

    /** 家长通知详情 */
    public static void getAllDevices(final BaseView view, String id) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentApi.class).getAllDevices(id), view);
    }

    /**
     * 提交家长调查问卷
     * @param view
     * @param map
     * */
    public static void changePersonalInfo(final BaseView view, Map <String, String> map) {
        // The map is passed through exactly as the caller built it.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentApi.class).changePersonalInfo(map), view);
    }

    /**
     * 提交家长调查问卷
     * @param view
     * @param mParentNotifyId
     * */
    public static void setDeviceOffline(final BaseView view, String mParentNotifyId) {
        // Takes the device with this id offline (PUT deviceManagement/offLine/{id}), from device management.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentApi.class).setDeviceOffline(mParentNotifyId), view);
    }

    /** 家长通知提交问卷 */
    public static void deleteDevice(final BaseView view, String mParentNotifyId) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(ParentApi.class).deleteDevice(mParentNotifyId), view);
    }

    /**
     * 家长通知提交问卷
     **/
    public static void modifyStudentName(final BaseView view, Map<String, String> map) {
        // Uses doFlowableRequest2, unlike changePersonalInfo, although both take a String map.
        RxScheduler.doFlowableRequest2(RetrofitClient.getInstance().getApi(ParentApi.class).modifyStudentName(map), view);
    }
}
