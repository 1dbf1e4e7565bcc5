package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

/**
 * Holds one member period: open and end times, duration as text, member type and an expired flag.
 */
public class VipRecordBean extends BaseBean {

    public boolean expired;
    public int id;
    public String duration;
    public String endTime;
    public String openTime;
    public String vipType;
}
