/*
 * Three server flags that switch parts of the login screens: SMS login info, the one-click login
 * button and the QR code on the SMS page.
 */
package com.pelnoren.topstudent.bean;

import com.norbelix.app.library.bean.BaseBean;

public class BigParamConfigBean extends BaseBean {
    //开启或关闭短信登录页面信息
    public boolean meetingBigSmsLoginParam;
    //开启或关闭一键登录页面按钮
    public boolean meetingBigOneClickLoginParam;

    //开启或关闭手机短信登录页面二维码
    public boolean meetingBigMessageFlagParam;
}
