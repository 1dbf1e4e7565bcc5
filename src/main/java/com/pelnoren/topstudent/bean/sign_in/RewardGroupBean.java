package com.pelnoren.topstudent.bean.sign_in;

import java.util.List;

/**
 * 连续签到奖励获取等
 */
public class RewardGroupBean {

    /**
     * author :
     * rewardText :
     * rewards : [{"commonRewardFlag":true,"continueSignFlag":true,"creator":"1","creatorId":1,"creatorTime":"2021-09-06 15:26:04","deleted":false,"gameGoodsId":null,"gameGoodsName":null,"icon":"google.com.jpg","id":6,"lastOperator":"","lastOperatorId":2,"lastOperatorSource":3,"lastOperatorTime":"2021-09-07 10:36:30","remark":null,"rewardConfigType":2,"rewardDate":3,"rewardNumber":50,"rewardType":3,"source":1,"status":1,"version":"2","winRate":0},{"commonRewardFlag":true,"continueSignFlag":true,"creator":"1","creatorId":1,"creatorTime":"2021-09-06 15:26:04","deleted":false,"gameGoodsId":null,"gameGoodsName":null,"icon":"google.com.jpg","id":7,"lastOperator":"","lastOperatorId":2,"lastOperatorSource":3,"lastOperatorTime":"2021-09-07 10:36:30","remark":null,"rewardConfigType":2,"rewardDate":7,"rewardNumber":150,"rewardType":3,"source":1,"status":1,"version":"2","winRate":0}]
     */

    public String                    author;
    public String                    rewardText;
    /**
     * Each entry is one configured reward; the example holds two streak rewards with ids 6 and 7.
     */
    public List<SignTaskRewardBean> rewards;

    /**
     * Every field except isSignTask is boxed, so any may be null; unbox only after a check.
     */
    public static class SignTaskRewardBean {

        /**
         * commonRewardFlag : true
         * continueSignFlag : true
         * creator : 1
         * creatorId : 1
         * creatorTime : 2021-09-06 15:26:04
         * deleted : false
         * gameGoodsId : null
         * gameGoodsName : null
         * icon : google.com.jpg
         * id : 6
         * lastOperator :
         * lastOperatorId : 2
         * lastOperatorSource : 3
         * lastOperatorTime : 2021-09-07 10:36:30
         * remark : null
         * rewardConfigType : 2
         * rewardDate : 3
         * rewardNumber : 50
         * rewardType : 3
         * source : 1
         * status : 1
         * version : 2
         * winRate : 0
         */
        //奖励描述：连续签到3天
        public String  icon;
        public String  creator;         //创建人姓名
        public String  creatorTime;     //创建时间
        public String  lastOperator;    //上次操作人姓名
        public String  lastOperatorTime;//上次操作时间
        public String  version;         //任务版本号
        public Boolean commonRewardFlag;  //普通用户可以领取的福利
        public Boolean continueSignFlag;  //连续签到奖励
        public Boolean deleted;          //任务删除标识
        public Integer creatorId;
        public Integer id;
        public Integer lastOperatorId;
        public Integer lastOperatorSource;
        public Integer rewardConfigType; //通用：1，连签：2，
        /**
         * In the example both rewards have rewardConfigType 2, so rewardDate 3 and 7 mean 3-day
         * and 7-day streaks paying 50 and 150.
         */
        public Integer rewardDate; //通用：周日-周六的数字（0-6），连签：几号连签
        public Integer rewardNumber; //奖励数量
        public Integer rewardType;   //1学豆，2冇币，3优惠券，4大果粒
        public Integer source;//来源，0：默认，1：苹果，2：安卓
        public Integer status;    //奖励状态： 0 禁用 1 正常  2 过期
        public Integer winRate;//获奖率
        /**
         * Object-typed and null in the example; check the runtime type before casting.
         */
        public Object  remark;
        public Object  gameGoodsId;
        public Object  gameGoodsName;
        /**
         * Not in the example data; starts false until set.
         */
        public boolean isSignTask=false;


    }
}
