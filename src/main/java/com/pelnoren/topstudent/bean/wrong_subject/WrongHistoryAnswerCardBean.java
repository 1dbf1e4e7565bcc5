/*
 * Holds one answer-card entry from a past wrong-question session: up to three answer strings,
 * picture data, position, question id and a result code.
 */
package com.pelnoren.topstudent.bean.wrong_subject;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 错题本历史作答答题卡
 */
public class WrongHistoryAnswerCardBean extends BaseBean {


    /**
     * answer : 1
     * answer2 : 1
     * answer3 : 1
     * createTime : 1596328301000
     * errorPracticeLogId : 1
     * id : 1
     * pictureAmount : 3
     * pictures : 3!!3!!3!!
     * pos : 1
     * questionId : 1
     * results : 1
     */

    public String answer;
    public String answer2;
    public String answer3;
    public long createTime;
    public int errorPracticeLogId;
    public int id;
    public int pictureAmount;
    /**
     * In the sample, pictures is three entries that each end in "!!". This matches pictureAmount
     * 3.
     */
    public String pictures;
    public int pos;
    public int questionId;
    public int results;


}
