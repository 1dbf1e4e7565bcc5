/*
 * One reward line: amount, goods type name, reward type, icon id and URL, and a source code that
 * says why it was granted.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

public class RewardDetailItemBean implements Serializable {


    public int rewardNumber;//奖励数量 1
    public String gameGoodsTypeName;//蜜蜂币
    public int rewardType;//2
    public long iconId;//100003
    public String iconUrl;//egg1.png
    public int source;//1102 0：课堂表现，加学豆；1或2：智能ai解析，加学豆；11：晒课堂贴入榜，得蜜蜂币；12或13：晒错题，得蜜蜂币
    //    源：1102
//					奖励类型1:学豆，2:蜜蜂币
//					礼品：奖品类型13:实物
//					游戏商品type：1礼物，2种子
}
