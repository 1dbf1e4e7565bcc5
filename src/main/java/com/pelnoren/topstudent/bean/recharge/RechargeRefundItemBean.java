/*
 * One refund line: an order number and its refundable amount as a string, which
 * RechargeRefundBean.getTotalMoney parses as a float.
 */
package com.pelnoren.topstudent.bean.recharge;

import java.io.Serializable;

/**
 *  {"orderNo":"订单编号",
 * "allowRefundPrice":"可退款的冇币"}
 */
public class RechargeRefundItemBean implements Serializable {

    public String orderNo;
    public String allowRefundPrice;


    public RechargeRefundItemBean(){}



    public RechargeRefundItemBean(String orderNo, String allowRefundPrice){
        this.orderNo=orderNo;
        this.allowRefundPrice=allowRefundPrice;
    }
}
