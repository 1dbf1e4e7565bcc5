/*
 * Says whether a practice type, given by code and name, has a reward. The two static ints give the
 * claim-state codes 1 and 2.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class RewardModuleBean extends BaseBean {

    //领取状态（1：已领取，2：未领取）
    public static int STATE_RECEIVED=1;
    public static int STATE_UNRECEIVE=2;

    /**
     * hasReward : true
     * practiceType : 0
     * practiceTypeName :
     */

    public String practiceTypeName;
    public boolean hasReward;
    public int practiceType;
}
