package com.pelnoren.topstudent.bean.wrong_subject;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 错题本科目练习
 */
public class WrongSubjectExercise extends BaseBean {

    /**
     * commitRate : 66.0
     * correctRate : 40.0
     * counts : 5
     * endTime : 2020/05/14
     * errorCounts : 0
     * id : 1
     * practiceName : 测试
     * releaseTime : 2020-06-03 17:06:05
     * status : 1
     * type : 0
     */

    public float commitRate;
    public float correctRate;
    public int counts;
    /**
     * endTime uses slashes (2020/05/14) while releaseTime uses dashes with seconds, so each needs
     * its own date pattern.
     */
    public String endTime;
    public int errorCounts;
    public int id;
    public String practiceName;
    public String realName;
    //练习时间
    public String releaseTime;
    /**
     * status is declared Object so any JSON type maps; the sample's 1 must be type-checked before
     * numeric use.
     */
    public Object status;
    public int type;
    //开始时间
    public String startTimeStr;
    //结束时间
    public String endTimeStr;
    //计时
    public String endTimeText;
    //发布时间,hh:mm
    public String releaseTimeText;

}
