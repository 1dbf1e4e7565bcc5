/*
 * Invite page data: banner URL, rule text, an unclaimed-reward flag, a ranking list of
 * StudentRankBean and a nested totals block. It does not extend BaseBean or implement
 * Serializable.
 */
package com.pelnoren.topstudent.bean.sign_in;

import java.util.List;

public class InviteBean {

    /**
     * bannerUrl :
     * existsNoReceiveReward : true
     * inviteData : {"inviteRank":0,"inviteTotalReceiveBeans":0,"inviteTotalReceiveBeansFormat":"string","totalInviteCount":0,"totalReceiveBeans":0,"totalReceiveBeansFormat":"string"}
     * inviteRank : [{"isShow":true,"number":0,"rank":0,"sex":"string","stuAvatar":"string","stuId":0,"stuName":"string"}]
     * inviteRule : string
     */

    public String           bannerUrl;
    public String           inviteRule;
    /**
     * Boxed, so it is null until set, and unboxing a null throws.
     */
    public Boolean          existsNoReceiveReward;
    public List<StudentRankBean>  inviteRank;
    public InviteDataBean   inviteData;

    /**
     * Invite totals: integer counts plus preformatted text versions of the received-bean totals.
     */
    public static class InviteDataBean {

        /**
         * inviteRank : 0
         * inviteTotalReceiveBeans : 0
         * inviteTotalReceiveBeansFormat : string
         * totalInviteCount : 0
         * totalReceiveBeans : 0
         * totalReceiveBeansFormat : string
         */

        public String    inviteTotalReceiveBeansFormat;
        public String    totalReceiveBeansFormat;
        /**
         * Boxed Integer, unlike the other counts here, so it may be null.
         */
        public Integer    inviteRank;
        public int       inviteTotalReceiveBeans;
        public int       totalInviteCount;
        public int       totalReceiveBeans;

    }
}
