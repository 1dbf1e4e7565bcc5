/*
 * Describes one draw activity: name, rule text, status, threshold and period, its start and end as
 * epoch milliseconds and as day strings, and per-draw prices for ordinary and VIP users.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class DrawActivityBean extends BaseBean {

    /**
     * drawConsumeType : 1
     * drawRule :
     * endTime : 1631636400000
     * endTimeYmd : 2021-09-15
     * generalDrawPrice : 10
     * id : 11
     * name : 测试抽奖活动2
     * period : 1
     * startTime : 1631549401726
     * startTimeYmd : 2021-09-14
     * status : 1
     * threshold : 3
     * type : 1
     * vipDrawPrice : 5
     */
    public String           drawRule;
    public String           endTimeYmd;
    public String           name;
    public String           startTimeYmd;
    public int              drawConsumeType;
    /**
     * Price per draw for non-VIP users; vipDrawPrice is the VIP counterpart. The sample gives 10
     * against 5.
     */
    public int              generalDrawPrice;
    public int              id;
    public int              period;
    public int              status;
    public int              threshold;
    public int              type;
    public int              vipDrawPrice;
    /**
     * Epoch milliseconds; endTimeYmd carries the day as text.
     */
    public long             endTime;
    public long             startTime;

}
