package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//课堂奖励兑换
public class RewardExchangeItemBean implements Serializable {

    public int giftId;//学豆商品ID	int	6
    /**
     * exchangeTimes counts exchanges already made, e.g. 2. The proportion fields are per-person
     * ratios.
     */
    public int exchangeTimes;//已兑换次数	int	2
    public int giftProportionNumber;//礼品比例/人	int	1
    public int number;//学豆比例/人	int	6
    public String giftName;//学豆商品名称	0
    public String giftIconUrl;//学豆商品链接	String
    public int learnBeansProportionNumber;//电子产品学豆比例/人	int	6
}
