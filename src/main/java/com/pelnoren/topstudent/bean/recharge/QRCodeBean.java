/*
 * Order data paired with a code URL: account phone, order number, template id, recharge amount as
 * text, and integer gift ratio and bean totals.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

public class QRCodeBean extends BaseBean {

    /**
     * accountPhone :
     * codeUrl :
     * giftRatio : 5
     * giveBeanTotal : 10
     * learningBeanTotal : 0
     * orderNo : 202009011812321000000001
     * realBeanTotal : 200
     * rechargeAmount : 190
     * templateId : 2
     */

    public String accountPhone;
    public String codeUrl;
    public int giftRatio;
    public int giveBeanTotal;
    public int learningBeanTotal;
    public String orderNo;
    /**
     * In the sample, 190 recharged plus 10 given equals the real total of 200. Nothing here
     * enforces that.
     */
    public int realBeanTotal;
    public String rechargeAmount;
    public int templateId;
}
