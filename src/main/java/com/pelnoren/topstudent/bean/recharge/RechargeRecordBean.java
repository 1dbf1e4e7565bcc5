package com.pelnoren.topstudent.bean.recharge;

import java.io.Serializable;

public class RechargeRecordBean implements Serializable {

    /**
     * allowInvoicePrice : ￥0.00
     * allowRefundPrice : ￥0.00
     * currencyNum : ￥0.00
     * orderNo : null
     * parentName : null
     * payTime : null
     * payType : 0
     * payTypeText : 冇币余额支付
     * realPayPrice : ￥0.00
     * refundApplyTime : null
     * refundPrice : ￥0.00
     * rowNumber : 1
     * status : 1
     * statusText : 成功
     */

    public String allowInvoicePrice;
    /**
     * Amounts arrive as display text with a ￥ prefix, such as ￥0.00, so strip it before parsing as
     * a number.
     */
    public String allowRefundPrice;

    /**
     * 冇币数量
     */
    public String currencyNum;

    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * Can be null, as can orderNo, payTime and refundApplyTime in the example.
     */
    public String parentName;

    /**
     * 支付时间
     */
    public String payTime;

    /**
     * 支付状态[ cmd=-133030 tips=11 ]：0-冇币余额支付 1-微信支付 2-支付宝支付
     */
    public int payType;
    public String payTypeText;
    public String realPayPrice;
    /**
     * 退款申请时间
     */
    public String refundApplyTime;
    /**
     * 已申请退款的冇币
     */
    public String refundPrice;
    public int rowNumber;
    /**
     * 充值状态[ cmd=-133030 tips=12 ]：1-充值成功 2-用户取消 99-系统取消
     * 退款状态[cmd=-133034 tips=3]:3-已退款,
     * 冇币退款查询[AppException cmd=-133034 tips=49] 49-待退款
     */
    public int status;
    public String statusText;


    /**
     * 是否选中  忽略
     */
    public boolean isSelected;
}
