package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//智能ai-解析排行榜
public class InClassStudyDetailRankBean implements Serializable {

    public int likeNum;
    public int num;//第num个赞
    public int totalNum;//	总题数
    public int rewardNum;//发学豆的数量
    public String stuName;//	姓名
    public int trueNum;//	做对的题数
    /**
     * A fraction stored as a string: "0.6667" means 66.67 percent. Parse it before comparing or
     * sorting.
     */
    public String correctRate;//正确率 0.6667
    public String imgCover;//	头像
    public long stuId;//	接口调用所需的stuId
    public int handNum;//	举手数量
    public long timeConsuming;//	完成时间
    public String timeConsumingStr;//	完成时间label 用时：2分钟， 18秒
    public double totalScore;//总分

    public boolean isMeFlag;
}
