/*
 * Describes a purchasable big-member plan with current and original prices as strings, a duration
 * unit, and display fields such as priceShowFlag and localIndex.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class BigVipTypeBean extends BaseBean {

    /**
     * 大会员价格
     *
     * price : 7.00
     * originalPrice : 99.00
     * vipType : 1
     * gradeName : 初中
     * unit : 7天
     */
    public long id;
    /**
     * Prices are strings such as 7.00, so comparing or summing them needs parsing.
     */
    public String price;
    public String originalPrice;
    public int vipType;
    public String gradeName;
    public String unit;


    public boolean priceShowFlag;
    public String vipName;
    public String newUnit;
    public int localIndex;
    public int answeringQuestionNum;

}
