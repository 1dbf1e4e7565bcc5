/*
 * One line of reward history: user name, relative time text, creation time, description, optional
 * game-goods id, game-goods name and draw type, all as strings, plus an integer reward number and
 * reward type.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class RewardRecordBean extends BaseBean {

    /**
     * timeDesc : 31分钟前
     * rewardDesc : 葫芦币
     * rewardNumber : 50
     * rewardType : 3
     * gameGoodsId : null
     * drawType : null
     */
    public String          timeDesc;
    public String          rewardDesc;
    public String          userName;
    public String          gameGoodsId;
    public String          gameGoodsName;
    public String          drawType;
    public String          creatorTime;
    public int             rewardNumber;
    public int             rewardType;


}
