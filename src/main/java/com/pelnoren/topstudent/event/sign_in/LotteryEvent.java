/*
 * Serializable class without data; its type is the signal.
 */
package com.pelnoren.topstudent.event.sign_in;

import java.io.Serializable;

/**
 * description: 抽奖事件
 */
public class LotteryEvent implements Serializable {
    public LotteryEvent() {
    }
}
