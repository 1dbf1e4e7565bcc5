package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

public class MyCourseBean implements Serializable {

    /**
     * id and onlineClassCourseId are both described as course ids but are stored separately; don't
     * use one in place of the other.
     */
    public long id;//	课程ID
    public String subjectName;//	课程名字
    public String teacherName;//	老师名字
    public String timeInterval;//	周几的什么时间
    public String gradeName;//	年级名字
    public String classBeginDate;//	YYYY MM DD 的开始日期
    public long onlineClassCourseId;//	课程id
    public String typeName;//课程类型 口语课，综合课，试听课etc
    public long stuId;
}
