package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//进班后，课程切换弹窗信息
public class InClassChangeClassBean implements Serializable {

    /**
     * courseId is the unique key for a course, so compare by it rather than by the name fields.
     */
    public long courseId;//课程确定的值，唯一标识 12603463
    public String courseTypeName;//课程类型标签名 一对一
    public String gradeName;//年级名称 初二年级
    public String classTypeName;//课程标签名 针对性
    public String subjectName;//当前是哪一科 数学
    public String className;//该课的课程名 解二元一次方程组DSFFDASDFADSFADSADFASDA
    public String classTeacherName;//授课老师 测试命名

    public boolean isSelected;//选中效果
}
