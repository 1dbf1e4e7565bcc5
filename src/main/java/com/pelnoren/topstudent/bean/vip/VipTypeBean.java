/*
 * Describes a purchasable member plan with float current and original prices, duration, icon and
 * buy flag; lineFlag is an untyped Object, and the sample payload shows it null.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class VipTypeBean extends BaseBean {
    /**
     * 价格标识：0=现价，1=原价，2=不使用]
     */
    public boolean priceShowFlag;

    /**
     * currentPrice : 138
     * vipType : 1
     * duration : 7
     * lineFlag : null
     * id : 1
     */

    public float currentPrice;
    public String vipType;
    public long duration;
    public Object lineFlag;
    public int id;
    public float originalPrice;
    public String vipIcon;
    public String buyFlag;

    public int localIndex;

}
