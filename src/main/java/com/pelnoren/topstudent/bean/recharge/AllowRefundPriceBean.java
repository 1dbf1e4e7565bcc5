/*
 * Holds a currency count and its price, both kept as strings.
 */
package com.pelnoren.topstudent.bean.recharge;

import java.io.Serializable;

/**
 * Describe: 可退款的冇币
 */
public class AllowRefundPriceBean implements Serializable {
    public String currencyNum;
    public String currencyPrice;
}
