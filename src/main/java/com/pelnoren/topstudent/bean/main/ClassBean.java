/*
 * Describes one class of a student, with its grade, subject, teacher names, status, start time and
 * unfinished practice count. StudentBean.setSelectClass copies these fields into the student.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class ClassBean extends BaseBean {

    public int gradeId;
    public int status;
    public int unFinishedPractices;
    public int classId;
    public String className;
    public String instructorName;
    public String classTypeName;
    public String classTeacherName;
    public String gradeName;
    public int subId;
    public String subName;
    public String startClassTime;

}
