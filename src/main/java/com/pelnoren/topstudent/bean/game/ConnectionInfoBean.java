/*
 * Groups location, student, port and a unique id that describe one connection; it has no logic.
 */
package com.pelnoren.topstudent.bean.game;

import com.pelnoren.topstudent.bean.login.LocationBean;
import com.pelnoren.topstudent.bean.main.StudentBean;

public class ConnectionInfoBean {

    public LocationBean locationBean;//定位信息
    public StudentBean studentBean;
    public int port;
    public String uniqueId;//唯一标识
}
