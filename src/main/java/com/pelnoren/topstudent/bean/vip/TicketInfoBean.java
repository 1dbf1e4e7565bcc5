/*
 * Describes a benefit ticket: type, name, grade, count, subscription flag and validity window,
 * with every time kept as a string.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class TicketInfoBean extends BaseBean {

    /**
     * 权益券类型（1：专项练加码券）
     */
    public int type;

    /**
     * 权益券名称
     */
    public String ticketName;

    /**
     * 年级名称
     */
    public String gradeName;

    /**
     * 权益券数量
     */
    public int ticketNum;

    /**
     * 是否是订阅状态（false，否，true，是）
     */
    public boolean subscribe;

    /**
     * 权益券有效期截止
     */
    public String endValidTime;

    /**
     * 权益劵检效期开始
     */
    public String beginValidTime;

    /**
     * 已使用权益劵值
     */
    public String usedTime;
    public String ticketTypeName;

    //使用次数
    public int cardType;
}
