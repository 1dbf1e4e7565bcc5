/*
 * Holds the login result: token, device id, phone, recommender code and a nullable trust-device
 * flag.
 */
package com.pelnoren.topstudent.bean.login;

import com.norbelix.app.library.bean.BaseBean;

public class UserBean extends BaseBean {

    public String token;
    public String deviceId;
    public String phone;
    public String recommenderCode;
    public Boolean openTrustDeviceSelect;
}
