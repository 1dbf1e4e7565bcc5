/*
 * Describes one class's contacts: the class teacher's and the instructor's names, ids, phones and
 * education concepts, plus the grade, class type, subject and start time.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class TeacherPhoneBean extends BaseBean{

    public long id;
    public String gradeName;
    public String className;
    public String startClassTime;
    public String classType;
    public String classTeacherName;
    public String classTeacherPhone;
    public String classTeacherEduConcept;
    public String instructorName;
    public String instructorPhone;
    public String instructorEduConcept;
    public String subjectName;
    public long classTeacherId;
    public long instructorId;

    /**
     * Starts false; it records whether this entry is shown expanded.
     */
    public boolean isExpand;//是否展开
}
