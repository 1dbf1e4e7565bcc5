/*
 * Carries a phone number, an SMS code and a recommender code for login.
 */
package com.pelnoren.topstudent.bean.login;

public class SmsLoginBean {
    public String phone;
    public String code;
    public String recommenderCode;
}
