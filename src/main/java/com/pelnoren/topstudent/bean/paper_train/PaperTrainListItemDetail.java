package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

/**
* 试卷详情
*/
public class PaperTrainListItemDetail extends BaseBean {

    /**
     * hasCommitAnswer : true
     * answerStatus : 0
     * likeStatus : 1
     * difficultyStar : 5
     * paperType : 基础测试
     * gradeId : 36
     * gradeName : 高一
     * stageName : 高中
     * subjectName : 语文
     * tagName : 12
     * score : 577
     * realPracticePaperScore :
     * oneAnswerCount : 3
     * fullMarkRate : 80
     * answerCount : 2
     * passRate : 40
     * answerRecordId : 83590
     */

    public boolean hasCommitAnswer;
    public int answerStatus;
    public int likeStatus;//1 未赞  0 已赞
    public int difficultyStar;
    public String paperType;
    /**
     * A boxed Long that may be null. Unboxing it without a check throws NullPointerException.
     */
    public Long gradeId;
    public String gradeName;
    public String stageName;
    public String subjectName;
    public String tagName;
    public String score;
    public String realPracticePaperScore;//实卷 成绩
    public int oneAnswerCount;
    public int fullMarkRate;
    /**
     * These counts are strings, unlike the int counts around them, so parse them before doing
     * arithmetic.
     */
    public String answerCount;//点赞次数
    public String goodCount;//完成试卷次数
    /**
     * Rates are whole ints as sent, such as 40 in the sample. No scaling is applied here.
     */
    public int passRate;//提交率
    public long answerRecordId;
    public int stuId;//老师可以查看其他人APP 的试卷
    public int likeSuccessOrFail;
    public String teachName;
    public String schoolName;

    public String paperName;
    public String average;


}
