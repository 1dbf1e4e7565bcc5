package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

/**
 * Describe: 虚拟币明细文案
 */
public class BalanceDetailTextBean extends BaseBean{

    /**
     * text : 1、学豆可以赠送给已绑定的学生使用，请确保学生已与家长账号绑定。2、家长账号使用学豆购买的课程，学生可以直接学习。3、安卓下单充值的学豆实时到账，退款路径即充值时的支付路径。苹果IOS下单充值的学豆会在下单后3-15天内根据各平台的结算时间充值至账户，退款路径为苹果统一退款路径。
     */

    public String text;
}
