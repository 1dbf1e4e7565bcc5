/*
 * Returns the outcome of claiming a trial card: its expiry time and an answering-question count.
 */
package com.pelnoren.topstudent.bean.vip;

import java.io.Serializable;

public class FreeVipReceiveBean implements Serializable {
    /**
     * 体验卡到期时间
     */
    public String expireTime;
    /**
     * 回答问题数量
     */
    public int answeringQuestionNum;
}
