/*
 * Order record for a created order, with product, student, subject, level, difficulty and pricing
 * fields. Several fields are untyped Object, so any JSON type is accepted there.
 * toCreateOrderBeanByOrderBean builds a minimal instance from an OrderBean.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class CreateOrderBean extends BaseBean {

    public Object deleted;

    public String stuName;
    public String productName;
    public Object payNo;
    public String orderNo;
    public int id;
    public String creator;
    public int status;
    public Object vipDiscount;
    public String phone;
    public Object isVip;
    public Object payTime;
    public int abilityId;
    public int lastOperatorId;
    public String lastOperatorTime;
    public int creatorId;
    public int payType;
    public int lastOperatorSource;
    public String subjectName;
    public Object subjectId;
    public String mainNo;
    public String abilityName;
    public int quantity;
    public int videoNum;
    public int realPay;
    public String levelName;
    public String difficultyName;
    public int stuId;
    public String creatorTime;
    public String lastOperator;
    public int difficultyId;
    public String realName;
    public int levelId;
    public int shouldPay;
    public String version;
    public int productId;
    public int productType;

    /**
     * Copies only orderNo, quantity and payType. Every other field keeps its default (null or 0),
     * so callers cannot read prices, IDs or names from the result. orderBean must not be null.
     */
    public static CreateOrderBean toCreateOrderBeanByOrderBean(OrderBean orderBean) {
        CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.orderNo = orderBean.orderNo;
        createOrderBean.quantity = orderBean.quantity;
        createOrderBean.payType = orderBean.payType;
        return createOrderBean;
    }
}
