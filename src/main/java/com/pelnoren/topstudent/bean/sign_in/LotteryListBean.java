/*
 * Carries the same VIP flag and counters as LotteryInventoryBean plus a DrawActivityBean, so one
 * object covers both the activity and the user's draw standing.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class LotteryListBean extends BaseBean {

    /**
     * currentUserIsVip : true
     * drawActivity : {"drawConsumeType":1,"drawRule":"规则","endTime":1631970982830,"generalDrawPrice":10,"id":1,"name":"test","period":1,"startTime":1629378982830,"type":1,"vipDrawPrice":15}
     * inventoryNumber : 0
     * totalLearnBeans : 0
     */

    public DrawActivityBean drawActivity;
    public boolean          currentUserIsVip;
    public int              inventoryNumber;
    public int              totalLearnBeans;


}
