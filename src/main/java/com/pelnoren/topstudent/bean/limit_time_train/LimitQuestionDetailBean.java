/*
 * Records one student's answer to one question in a timed test. It holds up to three answer
 * strings, the result, the picture count, the marks, and the ids linking it to its log and detail.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

public class LimitQuestionDetailBean {
    public int id;
    public int questionId;
    public String knowledges;
    public Object pictures;
    public String answer;
    public String answer2;
    public String answer3;
    public int results;
    public int limitLogDetailId;
    public int stuId;
    public int limitLogId;
    public int pictureAmount;
    public int knowledgeId;
    public double marks;//分数
    public String createTime;

}
