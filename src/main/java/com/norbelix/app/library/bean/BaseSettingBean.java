/*
 * Groups grade, class, school and student ids, a token and an exam bean into one serializable
 * settings record.
 */
package com.norbelix.app.library.bean;

import java.io.Serializable;

public class BaseSettingBean implements Serializable {
    public int gradeId;//年级id
    public int classId;//班级id
    public int schoolId;//学校id
    public int stuId;//学生id
    public String token;
    public ExamBean examBean;
}
