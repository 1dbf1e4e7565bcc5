/*
 * One currency ledger entry: id, student name, creation time, the balance before, the amount moved
 * and the balance after (all strings), plus integer type and source codes.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

public class IntegralRecordBean extends BaseBean {
    /**
     * id : 10133
     * stuName : #8e
     * creatorTime : 2020-06-08 10:36:37
     * beforeCurrencyNum : 0
     * currencyNum : 10
     * afterCurrencyNum : 10
     * type : 1
     * source : 10
     * sourceDesc : 充值回退
     */

    public String id;
    public String stuName;
    public String creatorTime;
    public String beforeCurrencyNum;
    public String currencyNum;
    /**
     * In the sample, before 0 plus amount 10 gives after 10. These are strings, so nothing here
     * checks that sum.
     */
    public String afterCurrencyNum;
    public int type;
    public int source;
    public String sourceDesc;
}
