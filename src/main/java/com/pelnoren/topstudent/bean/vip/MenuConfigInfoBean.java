/*
 * Describes a menu entry's open and free switches, a notice message, an untyped payload object and
 * the MenuConfigInfoEnum value it belongs to.
 */
package com.pelnoren.topstudent.bean.vip;

import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;

import java.io.Serializable;

public class MenuConfigInfoBean implements Serializable {

    /**
     * 0为关闭 1为开启
     */
    public int status;

    /**
     * 0为关闭 1为开启
     */
    public int freeStatus;
    public Object obj;
    public String noticeMsg;

    public MenuConfigInfoEnum infoEnum;
}
