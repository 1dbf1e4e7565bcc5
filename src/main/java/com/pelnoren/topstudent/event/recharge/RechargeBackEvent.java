/*
 * Serializable class without fields; only its type carries meaning.
 */
package com.pelnoren.topstudent.event.recharge;

import java.io.Serializable;

/**
 * description: 充值事件
 */
public class RechargeBackEvent implements Serializable {
    public RechargeBackEvent() {
    }
}
