/*
 * Reports a student's free-trial state: member flag, card ownership and eligibility, card validity
 * in days, and a nested record of the card received.
 */
package com.pelnoren.topstudent.bean.vip;

import java.io.Serializable;

public class FreeVipInfoBean implements Serializable {
    /**
     * 是否是大会员
     */
    public boolean isVip;
    /**
     * 是否拥有体验卡
     */
    public boolean hasExperienceCard;
    /**
     * 是否可以领取大会员
     */
    public boolean canReceiveExperienceCard;
    /**
     * 体验卡有效期、天数（领取后按天计算）
     */
    public int experienceCardValidDay;
    public StudentFreeVipInfoBean studentFreeVipInfo;


    /**
     * Static nested, so it holds no reference to the outer bean and serializes on its own; its
     * used field is a boxed Boolean that can be null, and unboxing it then throws
     * NullPointerException.
     */
    public static class StudentFreeVipInfoBean implements Serializable {
        /**
         * 手机号码
         */
        public String phone;
        /**
         * 用户姓名
         */
        public String stuName;
        /**
         * 是否已使用
         */
        public Boolean used;
        /**
         * 体验卡类型 大会员/体验卡
         */
        public String vipType;
        /**
         * 领取时间
         */
        public String receiveTime;
        /**
         * 到期时间
         */
        public String expireTime;
    }
}
