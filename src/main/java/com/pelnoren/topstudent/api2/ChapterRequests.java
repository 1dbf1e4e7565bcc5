/*
 * Static helpers for account requests: login, device-safety verification, secret-question and
 * phone checks, password reset, SMS captcha and paged login history. Each method gets the
 * UserLoginApi service from the RetrofitClient singleton and builds one call. It hands that call,
 * with the caller's BaseView, to RxScheduler.doFlowableRequest. No state is kept between calls.
 */
package com.pelnoren.topstudent.api2;

import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.pelnoren.topstudent.api.UserLoginApi;

public class ChapterRequests {

    /*
     家长端登录
     */
    public static void login(BaseView view, int accountType, String account, String password, String verifyCode, String equipment,
                             String appVersion, String equipmentNo, String appVersionCode) {
        view.showLoading();
        // All eight credential and device fields are passed through unchanged, in the same order
        // as the API method's parameters, and nothing is validated here.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .login(accountType, account, password, verifyCode, equipment, appVersion, equipmentNo, appVersionCode), view);
    }

    /**
     * Both new password copies and the check flag are forwarded as given, and the two copies are
     * not compared here.
     */
    public static void verifyDeviceSafety(BaseView view,  String account, String newPwd, String newPwd2,String equipment,String verifyCode,boolean check) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .deviceSafetyVerification(account, newPwd, newPwd2,equipment,verifyCode,check), view);
    }

    /*
    验证密保
     */
    public static void checkSecretCode(BaseView view,  String account,String oldPwd,int style) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .findSecretCheckCode(account, oldPwd,style), view);
    }
    /*
    验证手机号是否可用
     */
    public static void checkSecretPhone(BaseView view,String phone) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .findSecretCheckPhone(phone), view);
    }

    /*
    提交修改后的密码
     */
    public static void saveNewSecret(BaseView view,  String account, String newPwd, String newPwd2,String verifyCode) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .findSecretSaveNewSecret(account, newPwd, newPwd2,verifyCode), view);
    }

    public static void sendSmsCaptcha(BaseView view, String userId, int tag) {
        view.showLoading();
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .sendSmsCaptcha(userId, tag), view);
    }
    /*
   登录记录
    */
    public static void getStudentLoginLog(BaseView view, int page, int pageSize, int type) {
        // Unlike the other methods in this class, this one shows no loading indicator, and the
        // third API argument is fixed to the string "1" on every call.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserLoginApi.class)
                .getStudentLoginLog(page, pageSize, "1", type), view);
    }

}
