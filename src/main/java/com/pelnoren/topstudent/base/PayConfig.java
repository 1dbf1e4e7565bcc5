/*
 * Shared static payment state: payType holds one of three PAY_TYPE codes (beans by default), plus
 * the amount and the membership type.
 */
package com.pelnoren.topstudent.base;

import com.pelnoren.topstudent.bean.vip.BigVipTypeBean;

public class PayConfig {

    public static int PAY_TYPE_BEANS = 1;        //豆荚
    public static int PAY_TYPE_BIG_VIP = 2;   // 大会员或者试用
    public static int PAY_TYPE_INTEGRAL = 3;   //积分

    public static int payType = PAY_TYPE_BEANS;
    public static String money;
    public static BigVipTypeBean bigVipTypeBean;
}
