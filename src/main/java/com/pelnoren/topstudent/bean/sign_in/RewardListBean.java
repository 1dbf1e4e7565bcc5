/*
 * Rewards tied to one practice: practice id, type, info text, module, rank type, source and status
 * codes, with the rewards as a RewardGetBean list. rewardList has no initializer, so it may be
 * null.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class RewardListBean extends BaseBean {

    /**
     * module : 0
     * practiceId : 0
     * practiceInfo :
     * practiceType : 0
     * rankType : 0
     * rewardList : [{"continuityFlag":0,"formatRewardNumber":"string","practiceId":0,"receivedTime":"string","rewardName":"string","rewardNumber":0,"rewardPictureUrl":"string","rewardType":0}]
     * rewardSource : 0
     * status : 0
     */

    public String  practiceInfo;
    public int     module;
    public int     practiceId;
    public int     practiceType;
    public int     rankType;
    public int     rewardSource;
    public int     status;
    public List<RewardGetBean> rewardList;
}
