/*
 * Red dot state. A new instance shows the dot and sets showDate to TimeUtils.getCurrentDate() when
 * it is constructed.
 */
package com.pelnoren.topstudent.bean;

import com.norbelix.app.library.util.TimeUtils;

import java.io.Serializable;

public class RedDotBean implements Serializable {

    public  boolean isShowRedDot = true ;  //是否一直显示红点
    public  String showDate = TimeUtils.getCurrentDate();    //上次显示红点的日期
}
