/*
 * Reward record row: student, class and incentive ids, a type code with its name, a display detail
 * string such as a coin count, and audit fields.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//奖励记录所用
public class RewardRecordItemBean implements Serializable {

    public int id;  //记录id
    public long stuId;
    public int timetableTaskId;//奖励课程id  14316437
    public String rewardDetail; //蜜蜂币*1  奖励详情
    public int creatorId;//1025787
    public int type;//奖励类型 1102
    public int status;//学生状态
    public String creatorTime;
    public String lastOperatorTime;
    /**
     * This field is typed Object, so readers must cast or check its runtime type.
     */
    public Object version;
    public int lastOperatorId;//1025787
    public boolean deleted;
    public String lastOperator; //修改人
    public int incentiveBaseId;//奖励主键id  822
    public int lastOperatorSource;  //1
    public int triggerParam;//触发参数  0
    public String creator;//创建人
    public String typeName;//奖励类型名称
    public String courseName;
}
