/*
 * One consumption record from video replay: the gift exchanged, the quantity and its unit, the
 * beans spent, and audit fields.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//视频回放-消耗记录列表的子项
public class ExchangeRecordItemBean implements Serializable {

    public int id;
    public int stuId;
    public String creatorTime;
    public int giftId;
    public int type;//奖励类型,1:学豆，2：礼品（虚拟）,3:礼品（实体）
    public String version;
    public String lastOperatorTime;
    public int status;//物品单位，1：个，2:天
    public String giftName;
    /**
     * Read together with status. For example, status 2 means this number counts days, and status 1
     * means it counts items.
     */
    public int exchangeNumber;//奖励数量（领取数量）/封印时长（天）
    public String giftIcon;//奖励图标
    public int consumeNumber;//兑换所需的学豆数量
    public boolean deleted;
    /**
     * These fields are typed Object, so callers must cast or check the runtime type before using
     * them.
     */
    public Object timetableTaskId;
    public Object creator;
    public Object lastOperator;
    public Object creatorId;
    public Object lastOperatorId;
    public Object lastOperatorSource;
}
