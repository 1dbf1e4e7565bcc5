/*
 * Not-logged-in event: a BaseBean subclass that records a logout time.
 */
package com.norbelix.app.library.event;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 未登录事件
 */
public class NotLoginEvent extends BaseBean {

    public long logoutTime;

}
