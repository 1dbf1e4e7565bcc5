/*
 * Serializable and field-free; only its class distinguishes it.
 */
package com.pelnoren.topstudent.event.recharge;

import java.io.Serializable;

/**
 * description: 刷新充值记录列表
 */
public class RefreshRechargeRecordEvent implements Serializable {
    public RefreshRechargeRecordEvent() {
    }
}
