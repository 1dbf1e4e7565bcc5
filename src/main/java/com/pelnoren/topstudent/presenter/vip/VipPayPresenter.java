/*
 * Supports VIP purchase screens through two patterns. Seven load methods (loadBigVipPay,
 * loadBigVipTypes, loadTicketInfo, loadVipRights, loadVipTypes, loadVipInfo and openVip) build
 * their own ApiListener. Each posts the cast result into one of the public StateLiveData fields
 * and, on failure, posts the error before the base error handling runs. Views observe those fields
 * instead of passing callbacks. The other five methods pass the caller's ApiListener unchanged to
 * a VipRequests call, so the result goes straight to that listener.
 */
package com.pelnoren.topstudent.presenter.vip;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.livedata.StateLiveData;
import com.pelnoren.topstudent.api2.VipRequests;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.vip.BigVipTypeBean;
import com.pelnoren.topstudent.bean.vip.TicketInfoBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.bean.vip.VipRightBean;
import com.pelnoren.topstudent.bean.vip.VipTypeBean;

import java.util.List;

public class VipPayPresenter extends BasePresenter {
    public StateLiveData<List<VipTypeBean>> listVipTypeData = new StateLiveData<>();
    public StateLiveData<List<BigVipTypeBean>> bigVipTypeListData = new StateLiveData<>();
    /**
     * Written by loadBigVipPay with the PayBean from createPayOrder.
     */
    public StateLiveData<PayBean> apiBigVipPayData = new StateLiveData();
    public StateLiveData<VipInfoBean> vipInfoData = new StateLiveData();
    public StateLiveData<List<VipRightBean>> listVipRightData = new StateLiveData();
    /**
     * Written by openVip with the untyped result of loadOrderStatus.
     */
    public StateLiveData<Object> vipOpenData = new StateLiveData();
    public StateLiveData<Object> aboutVipData = new StateLiveData();
    public StateLiveData<Boolean> apiCheckSchoolVipStatusData = new StateLiveData();
    /**
     * Written by loadTicketInfo with the list from getTicketInfo.
     */
    public StateLiveData<List<TicketInfoBean>> apiGetTicketInfoData = new StateLiveData();

    /**
     * type and ticketId go to VipRequests.createPayOrder in that order, after the listener.
     */
    public void loadBigVipPay(int type, long ticketId) {
        VipRequests.createPayOrder(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                apiBigVipPayData.postData((PayBean) result);
            }

            @Override
            public void onError(Object error) {
                // Every onError in this class casts the error to Throwable without a type check,
                // so it expects ApiListener to report errors as Throwable instances.
                apiBigVipPayData.postError((Throwable) error);
                super.onError(error);
            }
        }, type, ticketId);
    }


    /**
     * Forwards to VipRequests.loadVipRecords, the same call VipStatusPresenter.requestVipStatus
     * makes.
     */
    public void loadVipTicketList(ApiListener listener) {
        VipRequests.loadVipRecords(listener);
    }

    /**
     * Only type is passed to getVipTypeList; the list result goes to bigVipTypeListData.
     */
    public void loadBigVipTypes(FragmentActivity activity, int type) {
        VipRequests.getVipTypeList(new ApiListener() {

            @Override
            public void onSuccess(Object result) {
                bigVipTypeListData.postData((List<BigVipTypeBean>) result);
            }


            @Override
            public void onError(Object error) {
                bigVipTypeListData.postError((Throwable) error);
                super.onError(error);
            }
        }, type);
    }

    /**
     * Takes no arguments and posts the List<TicketInfoBean> result of getTicketInfo to
     * apiGetTicketInfoData.
     */
    public void loadTicketInfo() {
        VipRequests.getTicketInfo(new ApiListener() {

            @Override
            public void onSuccess(Object result) {
                apiGetTicketInfoData.postData((List<TicketInfoBean>) result);
            }

            @Override
            public void onError(Object error) {
                apiGetTicketInfoData.postError((Throwable) error);
                super.onError(error);
            }
        });

    }

    /**
     * Forwards to VipRequests.getGradeList; the caller's listener gets the result directly, and no
     * field here is written.
     */
    public void loadSchoolVipStatus(ApiListener listener) {
        VipRequests.getGradeList(listener);
    }

    /**
     * Posts the List<VipRightBean> result of listVipRight to listVipRightData.
     */
    public void loadVipRights(FragmentActivity activity) {
        VipRequests.listVipRight(new ApiListener() {

            @Override
            public void onSuccess(Object result) {
                listVipRightData.postData((List<VipRightBean>) result);
            }

            @Override
            public void onError(Object error) {
                listVipRightData.postError((Throwable) error);
                super.onError(error);
            }
        });
    }

    /**
     * Posts the List<VipTypeBean> result of listVipType to listVipTypeData.
     */
    public void loadVipTypes(FragmentActivity activity) {
        VipRequests.listVipType(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                listVipTypeData.postData((List<VipTypeBean>) result);
            }

            @Override
            public void onError(Object error) {
                listVipTypeData.postError((Throwable) error);
                super.onError(error);
            }
        });
    }

    /**
     * Posts the VipInfoBean result of loadVipInfo to vipInfoData.
     */
    public void loadVipInfo(FragmentActivity activity) {
        VipRequests.loadVipInfo(new ApiListener() {

            @Override
            public void onSuccess(Object result) {
                vipInfoData.postData((VipInfoBean) result);
            }

            @Override
            public void onError(Object error) {
                vipInfoData.postError((Throwable) error);
                super.onError(error);
            }
        });
    }

    /**
     * This is the only listener in the class built with a Context; goodId goes to
     * VipRequests.loadOrderStatus, and the untyped result goes to vipOpenData.
     */
    public void openVip(Context context, int goodId) {
        VipRequests.loadOrderStatus(new ApiListener(context) {

            @Override
            public void onSuccess(Object result) {
                vipOpenData.postData(result);
            }

            @Override
            public void onError(Object error) {
                vipOpenData.postError((Throwable) error);
                super.onError(error);
            }
        }, goodId);
    }

    /**
     * Forwards to VipRequests.loadSuperVipInfo; the result goes to the caller's listener.
     */
    public void requestVipOpenStatus(ApiListener listener) {
        VipRequests.loadSuperVipInfo(listener);
    }

    /**
     * orderId is forwarded unchanged to VipRequests.getTicketUseInfo.
     */
    public void requestVipOpenDetail(ApiListener listener, int orderId) {
        VipRequests.getTicketUseInfo(listener, orderId);

    }

    /**
     * Forwards to VipRequests.getVipPrivilegeList; the result goes to the caller's listener.
     */
    public void requestVipOpenList(ApiListener listener) {
        VipRequests.getVipPrivilegeList(listener);
    }
}
