/*
 * Reward summary: help text, today's received beans as a boxed number and as formatted text, and
 * two RewardGetBean lists.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class NoReceiveRewardDataBean extends BaseBean {

    /**
     * inviteHelp :
     * noReceiveRewards : [{"icon":"string","name":"string","rewardNumber":0,"rewardType":0}]
     * receivedBeanHistory : [{"icon":"string","name":"string","rewardNumber":0,"rewardType":0}]
     * todayReceivedBeans : 0
     */

    public String                 inviteHelp;
    /**
     * Boxed, so it is null when unset; the text version sits beside it.
     */
    public Integer                todayReceivedBeans;
    public String                 todayReceivedBeansFormat;
    public List<RewardGetBean>    noReceiveRewards;      //未领取的奖励
    public List<RewardGetBean>    receivedBeanHistory;   //已领取的奖励

}
