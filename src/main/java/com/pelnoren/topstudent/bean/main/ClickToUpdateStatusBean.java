/*
 * Pairs a message id with a nullable student id.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class ClickToUpdateStatusBean extends BaseBean {

    public String msgId;
    public Integer stuId;
}
