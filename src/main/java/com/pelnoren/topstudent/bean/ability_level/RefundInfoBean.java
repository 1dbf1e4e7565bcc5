package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class RefundInfoBean extends BaseBean {

    /**
     * Price and bean amounts are strings here. canRefundAmount, status and textStatus are ints,
     * whereas RefundAmountBean types its status fields as Object.
     */
    public String studyBeansPrice; //套餐学豆实际价值
    public int payType; // 支付类型 1 电玩学豆，2 微信支付，3 玩学豆
    public String realPayBeans; //实际支付学豆
    public String date; //日期
    public String orderNo; //订单编号
    public String title; //订单标题
    public String desc; //描述
    public String canRefundBeans; //可退学豆数量
    public int canRefundAmount; //可退学豆实际金额
    public int status; //状态 1为已退费 2为退费中
    public int textStatus; //退费冻结金额的状态 1为退费中 2为已退费
}
