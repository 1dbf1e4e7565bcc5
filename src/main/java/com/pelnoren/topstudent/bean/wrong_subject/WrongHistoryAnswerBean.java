/*
 * Holds the summary of one past answer session in the wrong-question book: question and correct
 * counts, two rate fields, time stamps, related ids and a status code. Every field is a public
 * primitive, so any value that is never assigned stays 0.
 */
package com.pelnoren.topstudent.bean.wrong_subject;

import com.norbelix.app.library.bean.BaseBean;

/** 错题本历史作答
 */
public class WrongHistoryAnswerBean extends BaseBean {
    //作答时长
    public int costTime;
    /**
     * correctCounts : 1
     * correctRate : 10.0
     * createTime : 1596185377000
     * currectRate : 10.0
     * errorPracticeId : 0
     * id : 1
     * knowledgeId : 0
     * practiceEndTime : 1596251289000
     * status : 1
     */
    public int correctCounts;
    public int questionCounts;
    public double correctRate;
    /**
     * Kept beside correctRate. The sample record gives both the value 10.0.
     */
    public double currectRate;
    /**
     * Held as a long, like practiceEndTime, because the sample values have thirteen digits and do
     * not fit in an int.
     */
    public long createTime;
    public int errorPracticeId;
    public int id;
    public int knowledgeId;
    public int questionId;
    public long practiceEndTime;
    //作答电池
    public int counts;
    public int status;
}
