/*
 * Balance breakdown held entirely as strings: the overall balance, a currency count, and the given
 * and rebate counts. No arithmetic happens here.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

public class IntegralBalanceBean extends BaseBean {

    /**
     * currencyBalance : 0
     * currencyNum : 0
     * giveCurrencyNum : 0
     * rebateCurrencyNum : 0
     */

    public String currencyBalance;
    public String currencyNum;
    public String giveCurrencyNum;
    public String rebateCurrencyNum;


}
