package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

public class IntegralRechargeBean extends BaseBean {
    /**
     * id : 1
     * name : 补习冇币套餐
     * currencyNum : 20
     * giftNum : 5
     * realNum : 25
     * price : 20
     * memo : 补习价
     */
    public long id;
    public String name;
    /**
     * The count and both prices are strings; parse them before comparing packages.
     */
    public String currencyNum;
    public String originalPrice;
    public String price;
    public String memo;

    //是否选中
    public boolean selected;
}
