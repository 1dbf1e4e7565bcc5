package com.pelnoren.topstudent.bean.sign_in;

/**
 * 学豆福利任务
 */
public class TaskBean {

    /**
     * completeCondition : null
     * content : 课堂开启签到，老师用了一次查看我的签到历史
     * firstComplete : false
     * gameGoodsId : -1000
     * gameGoodsName : 学豆
     * icon :
     * isComplete : false
     * name : 开启签到
     * rewardDesc : 50学豆
     * rewardIcon : string
     * rewardNumber : 50
     * rewardType : 1
     * taskId : 10
     * taskPeriodType : 1
     * taskPictureUrl :
     * taskType : 1
     */
    public String  content;
    public String  icon;
    public String  name;
    public String  rewardDesc;
    public String  gameGoodsId;
    public String  gameGoodsName;
    public String  completeCondition;
    public String  rewardIcon;
    public String  taskPictureUrl;
    /**
     * Boxed fields may be null; only taskId is primitive and reads 0 when absent.
     */
    public Integer taskType;
    public Integer rewardNumber;
    public long    taskId;
    public Boolean firstComplete;
    public Boolean isComplete;
    /**
     * In the example, rewardType 1 pairs with rewardNumber 50 and rewardDesc 50学豆.
     */
    public Integer rewardType;
    public Integer taskPeriodType;//'1 首次;2 每日;3 每周;4 每月',
}
