/*
 * One row per message type: its name, unread count, and latest time as both text and a long.
 */
package com.pelnoren.topstudent.bean.message;

import com.norbelix.app.library.bean.BaseBean;

/**
 * desc:消息中心一级界面
 */
public class MessageBeanNew1 extends BaseBean {

    public int type;
    public String typeDesc;//名称
    public int redPointCount;//小红点数
    public String recentTimeStr;//最近一条消息的时间
    public long recentTime;

    //非接口获取：是否显示或隐藏红点标记
    public boolean isShowOrNotShowRedFlag;
}
