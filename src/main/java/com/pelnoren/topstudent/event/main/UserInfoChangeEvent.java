package com.pelnoren.topstudent.event.main;

import com.norbelix.app.library.bean.BaseBean;

/**
 * description: 用户信息改变事件
 */
public class UserInfoChangeEvent extends BaseBean {
}
