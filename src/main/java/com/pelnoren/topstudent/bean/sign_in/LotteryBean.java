/*
 * Result of one lottery draw: a win flag, the RewardBean with prize details, the display text and
 * an author string. Check isWin before reading reward.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class LotteryBean extends BaseBean {

    /**
     * isWin : true
     * reward : {"id":1,"lotteryDrawActivityId":1,"rewardNumber":1,"rewardPictureUrl":"http://static.aliyun...","rewardType":3,"sort":1,"source":1,"rewardBitmap":"string","rewardText":"生成的奖品描述","rewardUnitText":"张","winBlankFlag":2}
     * rewardText : 第 1 张优惠券
     */

    public String   rewardText;  //中奖了，显示rewardText，没中奖显示文案是antherText=谢谢参与，再接再励
    public boolean  isWin;       //是否中奖，true：是，false：否
    public RewardBean  reward;     //isWin为true取，为false不取
    public String   author;
}
