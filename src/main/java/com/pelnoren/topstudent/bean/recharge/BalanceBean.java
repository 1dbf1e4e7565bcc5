package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 虚拟币余额bean
 */
public class BalanceBean extends BaseBean{

    /**
     * 虚拟币余额
     */
    public int balance;
}
