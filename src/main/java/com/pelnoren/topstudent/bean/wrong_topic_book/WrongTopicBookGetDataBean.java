/*
 * Holds the filter parameters for a wrong-book data query: paper type, difficulty, period,
 * subject, year, source flag, collection id, ability code and an optional time range. The
 * constructor sets eight fields, and the two time strings stay null unless assigned later.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;

public class WrongTopicBookGetDataBean extends BaseBean implements Serializable {

    /**
     * Its value 1 matches the sourceFlag code 1 listed below, and SOURCE2's value 2 matches code
     * 2. Both fields are static and not final, so any code can reassign them.
     */
    public static int SOURCE1 = 1;
    public static int SOURCE2 = 2;

    public long type;// 试卷类型 0：全部，1：真题，8：考试，9：模考，10：预测卷
    /**
     * The only filter code held as a String. The numeric codes listed beside it must be passed as
     * text.
     */
    public String difficulty;// 难度 3：容易，5： 中等，7：较难
    public long period;// 3：小学，2：初中，1：高中
    public long subjectId;// 科目编码
    public long year;// 年份
    public long sourceFlag; // 1:考试 2:每日 3:：新学新会新查漏补缺 4:巩固 假如查询的是统计错题数量，不区分来源
    public long questionCollectionId;// 错题本id
    public long abilityCode; //能力题型编号
    public String startWrongTime; // 错题开始时间
    public String endWrongTime; // 错题结束时间

    /**
     * Assigns the eight arguments in the same order as the parameter list. startWrongTime and
     * endWrongTime are not parameters and stay null here.
     */
    public WrongTopicBookGetDataBean(long type, String difficulty, long period, long subjectId
            , long year, long sourceFlag, long questionCollectionId
            , long abilityCode) {
        this.type = type;
        this.difficulty = difficulty;
        this.period = period;
        this.subjectId = subjectId;
        this.year = year;
        this.sourceFlag = sourceFlag;
        this.questionCollectionId = questionCollectionId;
        this.abilityCode = abilityCode;
    }
}
