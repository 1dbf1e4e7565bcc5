/*
 * Declares six login operations, each taking a LoginView first: sending an SMS code, registering,
 * logging in, logging out, and two success handlers that receive request or response beans.
 */
package com.pelnoren.topstudent.presenter.login;

import com.pelnoren.topstudent.bean.login.RegisterRequestBean;
import com.pelnoren.topstudent.bean.login.SmsLoginBean;

public interface LoginPresenter {
    void sendSmsCode(LoginView view, String type, int mode);

    void register(LoginView view, String type, String username, String account);

    void login(LoginView view, String type, String username);

    void logout(LoginView view);

    void onLoginSuccess(LoginView view, RegisterRequestBean registerRequestBean);

    void onRegisterSuccess(LoginView view, SmsLoginBean smsLoginBean);
}
