/*
 * Implements LoginPresenter by turning each call into one Retrofit request. The request is passed
 * to RxScheduler.doFlowableRequest together with the caller's LoginView, which receives the result
 * or error. Nothing is kept between calls. Each method maps to an endpoint by its code rather than
 * its name. register calls UserApi.loginByPassword, logout calls UserApi.getStudentInfo,
 * onRegisterSuccess posts to RegisterApi.defaultRegister, and onLoginSuccess posts to
 * RegisterApi.saveRegistration. Those two posting methods serialize their bean with
 * AppUtils.toJson into an application/json body. sendSmsCode and login pass their arguments
 * straight through as request parameters.
 */
package com.pelnoren.topstudent.model.login;

import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.RxScheduler;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.api.RegisterApi;
import com.pelnoren.topstudent.api.UserApi;
import com.pelnoren.topstudent.bean.login.RegisterRequestBean;
import com.pelnoren.topstudent.bean.login.SmsLoginBean;
import com.pelnoren.topstudent.presenter.login.LoginPresenter;
import com.pelnoren.topstudent.presenter.login.LoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginRemoteSource implements LoginPresenter {

    @Override
    public void sendSmsCode(LoginView loginView, String phoneNumber, int type) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RegisterApi.class).sendSmsCaptcha(phoneNumber, type), loginView);
    }

    @Override
    public void login(LoginView loginView, String userName, final String password) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RegisterApi.class).checkAccount(userName, password), loginView);
    }

    @Override
    public void register(LoginView loginView, String phone, String smsCode, String password) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).loginByPassword(phone, smsCode, password), loginView);
    }

    @Override
    public void onRegisterSuccess(LoginView loginView, SmsLoginBean loginResultBean) {
        // The whole SmsLoginBean becomes the JSON body, so its field names decide the keys the
        // server sees.
        RequestBody requestBodyCode = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(loginResultBean));
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RegisterApi.class).defaultRegister(requestBodyCode), loginView);
    }

    @Override
    public void onLoginSuccess(LoginView loginView, RegisterRequestBean registerRequestBean) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), AppUtils.toJson(registerRequestBean));
        // The RegisterRequestBean is serialized the same way, as a JSON body rather than as form
        // fields.
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(RegisterApi.class).saveRegistration(requestBody), loginView);
    }

    @Override
    public void logout(LoginView loginView) {
        RxScheduler.doFlowableRequest(RetrofitClient.getInstance().getApi(UserApi.class).getStudentInfo(), loginView);
    }
}
