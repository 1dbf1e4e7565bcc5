/*
 * Holds the parent-side account and device requests. Each is routed through ParentRequest with an
 * anonymous listener that posts into one of the public StateLiveData fields. updateUserInfo and
 * changeUserInfo share mChangeUserInfoData, so an observer cannot tell which call produced a
 * value. deleteDevice, loadGrandList and lineDownDevice override only onSuccess, so their failures
 * post nothing to their fields.
 */
package com.pelnoren.topstudent.login;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.ParentRequest;
import com.pelnoren.topstudent.bean.device.DeviceListBean;
import com.pelnoren.topstudent.bean.login.GrandListItemBean;

import java.util.List;
import java.util.Map;

public class LoginViewModel extends BasePresenter{

    public StateLiveData<List<GrandListItemBean>> grandListData = new StateLiveData<>();

    public StateLiveData<DeviceListBean> mDeviceData = new StateLiveData<>();
    public StateLiveData<Object> mDeviceDelete = new StateLiveData<>();
    public StateLiveData<Object> mLineDownDevice = new StateLiveData<>();
    /**
     * Carries the Integer returned by either user-info call, or the error from either.
     */
    public StateLiveData<Integer> mChangeUserInfoData = new StateLiveData<Integer>();

    /**
     * The params map goes to changePersonalInfo without being inspected here. The success value is
     * cast to Integer, so the response is expected to be an Integer.
     */
    public void updateUserInfo(Map<String ,String > params){
        ParentRequest.changePersonalInfo(new ApiListener() {
            @Override
            public void onError(Object e) {
                super.onError(e);
                mChangeUserInfoData.postError((Throwable) e);
            }

            @Override
            public void onSuccess(Object date) {
                mChangeUserInfoData.postData((Integer) date);
            }
        }, params);
    }

    /***
     * 家长端删除设备
     */
    public void deleteDevice(String deviceUid) {
        // Success posts the raw response object to mDeviceDelete without a cast.
        ParentRequest.deleteDevice(new ApiListener() {

            @Override
            public void onSuccess(Object date) {
                mDeviceDelete.postData(date);
            }
        }, deviceUid);
    }

    /**
     * 家长端获取设备
     */
    public void loadDeviceInfo(String token) {
        // The token is forwarded to getAllDevices. On success the response is cast to
        // DeviceListBean before posting, and on failure the base handling runs before the error is
        // posted.
        ParentRequest.getAllDevices(new ApiListener() {
            @Override
            public void onError(Object e) {
                super.onError(e);
                mDeviceData.postError((Throwable) e);
            }

            @Override
            public void onSuccess(Object date) {
                DeviceListBean deviceListBean = (DeviceListBean) date;
                mDeviceData.postData(deviceListBean);
            }
        }, token);
    }


    //监护人关系列表
    public void loadGrandList(){
        // getGrades takes no arguments. The result is cast, without element checks, to a list of
        // GrandListItemBean and posted to grandListData.
        ParentRequest.getGrades(new ApiListener() {
            @Override
            public void onSuccess(Object date) {
                List<GrandListItemBean> grandListItemBeans = (List<GrandListItemBean>) date;
                grandListData.postData(grandListItemBeans);
            }
        });
    }

    /***
     * 家长端解绑设备
     */
    public void lineDownDevice(String deviceId) {
        // deviceId is forwarded to setDeviceOffline, and the uncast success object goes to
        // mLineDownDevice.
        ParentRequest.setDeviceOffline(new ApiListener() {
            @Override
            public void onSuccess(Object date) {
                mLineDownDevice.postData(date);
            }
        }, deviceId);
    }


    /**
     * 监护人修改用户信息
     */
    public void changeUserInfo(Map<String ,String > userReq){

        // Calls modifyStudentName but reports into mChangeUserInfoData, the same field used by
        // updateUserInfo. Observers of that field receive outcomes from both calls.
        ParentRequest.modifyStudentName(new ApiListener() {
            @Override
            public void onError(Object e) {
                super.onError(e);
                mChangeUserInfoData.postError((Throwable) e);
            }

            @Override
            public void onSuccess(Object date) {
                mChangeUserInfoData.postData((Integer) date);
            }
        },userReq);
    }


}
