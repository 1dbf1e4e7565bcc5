/*
 * Pairs a captcha image url with its code string.
 */
package com.pelnoren.topstudent.bean.login;

public class CaptchaBean{

    public String url;
    public String code;

}
