package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 是否可以退费bean
 */

public class RefundAmountBean extends BaseBean {

    public String orderNo;
    public String canRefundBeans;
    public int payType; // 支付类型 1 电玩学豆，2 微信支付
    public int canRefundAmount;
    /**
     * These five fields are typed Object, so their runtime type must be checked before use.
     */
    public Object title; //退费订单名称
    public Object date;  //退费订单冻结/到账时间
    public Object desc;  //退费订单描述
    public Object status; // 退费状态 1已退费 2退费中
    public Object textStatus;   // 退费状态 1为退费中 2为已退费
}
