/*
 * Reissue settings: the VIP flag, ordinary and VIP reissue prices and free counts, the bean number
 * needed, the number of free cards held, and total learn beans.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class SignInConfigBean extends BaseBean {

    /**
     * currentUserIsVip : true
     * freeCardNums : 0
     * freeReissueStatus : 0
     * generalFreeReissueCount : 0
     * generalReissuePrice : 10
     * reissueNeedBeanNumber : 10
     * totalLearnBeanNums : 0
     * vipFreeReissueCount : 0
     * vipReissuePrice : 5
     */

    public boolean  currentUserIsVip;
    /**
     * The Integer fields here may be null when unset, while the int counts default to 0.
     */
    public Integer  freeReissueStatus;
    public Integer  generalReissuePrice;
    public Integer  reissueNeedBeanNumber;
    public Integer  vipReissuePrice;
    public int      freeCardNums;
    public int      generalFreeReissueCount;
    public int      totalLearnBeanNums;
    public int      vipFreeReissueCount;
}
