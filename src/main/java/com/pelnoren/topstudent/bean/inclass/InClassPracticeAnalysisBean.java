/*
 * Analysis summary for one practice: knowledge point, name, id, completion score, question count,
 * and start and end times, each in two string forms.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//获取分析
public class InClassPracticeAnalysisBean implements Serializable {

    public String knowledgeName;//	课程的知识点
    public String practiceName;//	作业
    public long practiceId;
    public double score;//	完成率 67.0
    public int questionCount;//	总题目数
    public String practiceEndTime;//	01月25日截止提交
    public String practiceEndTimeStr;
    public int status;
    public String practiceStartTime;
    public String practiceStartTimeStr;
}
