/*
 * Answer result for one displayed question: its sub-question list, time spent in seconds, outcome
 * counts and the class id.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;
import java.util.List;

//答题结果
public class InClassQuestionRecordBean implements Serializable {


    public int askSort;//展示出来的题目序号
    public List<QuestionAnswerBean> questionList;
    public int duration;//答题时长,单位秒
    public int correctCount;//正确（单位：个），需要后台返回
    public int wrongCount;//错误（单位：个），需要后台返回
    public int timetableTaskId;//课堂id
    public int notAllCorrectCount;
    public int waitCheckCount;
}
