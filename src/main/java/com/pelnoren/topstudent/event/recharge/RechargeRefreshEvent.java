/*
 * Has no fields or methods; its type alone is the signal.
 */
package com.pelnoren.topstudent.event.recharge;

public class RechargeRefreshEvent {
}
