/*
 * Carries the address used for the network connectivity check.
 */
package com.pelnoren.topstudent.bean;

import com.norbelix.app.library.bean.BaseBean;

public class NetCheckBean extends BaseBean {
    public  String netWorkUrl;  // 网络检测地址

}
