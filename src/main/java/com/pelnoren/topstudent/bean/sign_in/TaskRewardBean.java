package com.pelnoren.topstudent.bean.sign_in;

public class TaskRewardBean {


    /**
     * author : 张三
     * hasReward : false
     * reward : {"completeCondition":null,"content":"我的相册","firstComplete":false,"gameGoodsId":null,"gameGoodsName":null,"icon":null,"isComplete":false,"name":"上传一张照片","rewardDesc":"1000冇币","rewardIcon":null,"rewardNumber":10,"rewardType":2,"taskId":4,"taskPeriodType":null,"taskPictureUrl":"/temp/test/1618360774051_33d3113f-bff4-4041-a602-971c8f134882-2dr7.png","taskType":1}
     * rewardText : null
     */

    public String        author;
    public String        rewardText;
    public Boolean       hasReward;
    public TaskDetailBean reward;

    /**
     * Mirrors TaskBean, but taskId is Integer rather than long and four fields are Object, so the
     * two don't convert field for field.
     */
    public static class TaskDetailBean {

        /**
         * completeCondition : null
         * content : 我的相册
         * firstComplete : false
         * gameGoodsId : null
         * gameGoodsName : null
         * icon : null
         * isComplete : false
         * name : 上传一张照片
         * rewardDesc : 1000冇币
         * rewardIcon : null
         * rewardNumber : 10
         * rewardType : 2
         * taskId : 4
         * taskPeriodType : null
         * taskPictureUrl : /temp/test/1618360774051_33d3113f-bff4-4041-a602-971c8f134882-2dr7.png
         * taskType : 1
         */

        public Object  completeCondition;
        public String  content;
        public Object  gameGoodsId;
        public Object  gameGoodsName;
        public String  icon;
        public Object  rewardIcon;
        public Integer taskPeriodType;
        public String  name;
        /**
         * Display text set apart from rewardNumber; the example pairs 1000冇币 with 10, so don't
         * rebuild one from the other.
         */
        public String  rewardDesc;
        public String  taskPictureUrl;
        public Boolean isComplete;
        public Boolean firstComplete;
        public Integer taskId;
        public Integer rewardNumber;
        public Integer taskType;
        public Integer rewardType;
    }
}
