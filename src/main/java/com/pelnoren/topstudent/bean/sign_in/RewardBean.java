/*
 * Describes one prize: type, count, unit name, picture URL, activity id, sort order, source, a
 * blank flag, and game-goods id and name. The decoded image lives only in memory.
 */
package com.pelnoren.topstudent.bean.sign_in;

import android.graphics.Bitmap;

import com.norbelix.app.library.bean.BaseBean;

public class RewardBean extends BaseBean {

    /**
     * gameGoodsId : string
     * gameGoodsName : string
     * id : 1
     * lotteryDrawActivityId : 1
     * rewardNumber : 1
     * rewardPictureUrl : http://static.aliyun...
     * rewardType : 3
     * sort : 1
     * source : 1
     * rewardBitmap : string
     * rewardText : 生成的奖品描述
     * rewardUnitText : 张
     * winBlankFlag : 2
     */
    public String                            unitName;
    public String                            rewardPictureUrl;
    /**
     * rewardType=3   ung_weixin      1013 为无币红包奖励    1014 为无币优惠券奖励（金额最大）
     * ung_weixin：公众号中奖
     */
    public String                            gameGoodsId;
    public String                            gameGoodsName;
    public int                               id;
    public int                               lotteryDrawActivityId;
    public int                               rewardNumber;
    public int                               rewardType;
    public int                               sort;
    public int                               source;
    public int                               winBlankFlag;
    /**
     * Transient, so Java serialization skips it. A deserialized copy has it null, and the bitmap
     * has to be set again from rewardPictureUrl or elsewhere.
     */
    public transient Bitmap                  rewardBitmap;


}
