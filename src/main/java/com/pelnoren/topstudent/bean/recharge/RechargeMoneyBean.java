/*
 * Recharge screen data: a phone, the integer balance and monthly quota, and the list of selectable
 * recharge options.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RechargeMoneyBean extends BaseBean {
    public String phone;
    public int balance;  //学豆余额
    public int quota;    //学豆月消耗额度
    public List<RechargeBean> list;

    /**
     * One recharge option. It is Serializable, so a single option can be written out on its own.
     */
    public static class RechargeBean implements Serializable {
        /**
         * giftRatio : 5
         * giveBeanTotal : 5
         * id : 1
         * learningBeanTotal : 1
         * realBeanTotal : 105
         * rechargeAmount : 100
         */

        public int giftRatio;
        public int giveBeanTotal;
        public int id;
        public int learningBeanTotal;
        /**
         * In the sample, amount 100 with ratio 5 gives 5 extra beans, so the real total is 100 + 5
         * = 105.
         */
        public int realBeanTotal;
        public String rechargeAmount;
        /**
         * A UI selection flag that does not appear in the sample payload.
         */
        public boolean selected;
    }
}
