/*
 * Draw counters: the current user's VIP flag, an inventory number and total learn beans.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class LotteryInventoryBean extends BaseBean {

    /**
     * currentUserIsVip : true
     * inventoryNumber : 2
     * totalLearnBeans : 0
     */

    public boolean currentUserIsVip;
    public int     inventoryNumber;
    public int     totalLearnBeans;
}
