/*
 * One reward entry: name, picture path, receive time, and a count held both as an int and as
 * preformatted text, plus practice id, reward type, source and a continuity flag. Used as the
 * element type of lists in NoReceiveRewardDataBean and RewardListBean.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class RewardGetBean extends BaseBean {

    /**
     * continuityFlag : 0
     * formatRewardNumber :
     * practiceId : 41
     * receivedTime : 20:51:26
     * rewardName : 测试学豆0313
     * rewardNumber : 20
     * rewardPictureUrl : /temp/test/1616459953217_35e1be00-74fc-441f-b2f8-cf5bb8430t0i.png
     * rewardType : 1
     * source : 0
     */
    public String             formatRewardNumber;
    public String             receivedTime;
    public String             rewardName;
    public String             rewardPictureUrl;
    public int                continuityFlag;
    public int                practiceId;
    public int                rewardNumber;
    public int                rewardType;
    public int                source;


}
