/*
 * Describes one practice record for a student list, mixing values from the response with
 * client-side fields for selection and time stamps. Start and end times come both as strings and
 * as long stamps, which are separate fields with no conversion here.
 */
package com.pelnoren.topstudent.bean.my_practice;

import com.norbelix.app.library.bean.BaseBean;

public class MyPracticeBean extends BaseBean {

    /**
     * onlineClassCoursePracticeStudentAnswerId : 16001
     * onlineClassCourseId : 4133
     * timetableTaskId : 26601
     * subjectName : 数学
     * courseType : 同步
     * gradeId : 31
     * practiceType : 3
     * gradeName : 八年级
     */

    public int onlineClassCoursePracticeStudentAnswerId;
    public long onlineClassCourseId;
    public long timetableTaskId;
    public String practiceName;//练习名称
    public String classTeacherName;
    public String subjectName;
    public String courseType;
    public int gradeId;
    public int practiceType;
    public String gradeName;
    public int practiceStatus;
    public String practiceStartTime;
    public String practiceEndTime;
    public long practiceDuration;
    public int questionCount;

    public String classHeadTeacherName;//班主任
    public double score;//得分
    public String star;//难度（对应earlyAccessDifficultyStar）

    public long practiceId;//重要ID，再次做、流程流转等需要用到

    //非接口获取
    public boolean isSelected;//是否选中
    /**
     * Filled on the client beside practiceStartTime; nothing here converts between the two.
     */
    public long practiceStartTimeStamp;
    public long practiceEndTimeStamp;


}
