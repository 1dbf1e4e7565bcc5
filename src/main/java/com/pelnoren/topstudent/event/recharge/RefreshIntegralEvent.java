/*
 * Serializable marker with no data; receivers can tell it apart only by type.
 */
package com.pelnoren.topstudent.event.recharge;

import java.io.Serializable;

/**
 * description: 积分刷新事件
 */
public class RefreshIntegralEvent implements Serializable {
    public RefreshIntegralEvent() {
    }
}
