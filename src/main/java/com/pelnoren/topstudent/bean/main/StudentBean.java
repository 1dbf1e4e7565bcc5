/*
 * Represents one student as seen through one selected class, with school, address, VIP and
 * permission flags, plus the classes the student can switch between. setSelectClass copies a
 * ClassBean into the flat class fields. getIndentity, equals, hashCode and isCurStudent then
 * compare those fields, so the student's identity changes whenever the selected class changes.
 * getDefaultHeadImageResource picks a fallback avatar from sex.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;
import com.pelnoren.topstudent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 学生列表数据
 */
public class StudentBean extends BaseBean {

    public boolean perfectDataFlag;
    public boolean isBodySchoolFlag;
    public boolean modifyStudentNameFlag;//是否可以修改学生姓名
    public int vipStatus;
    public boolean isEnableOrDisableUpdateFlag;
    public String addrProvince;
    public String addrCity;
    public String addrArea;
    public String schoolName;
    /**
     * Starts empty, not null; the flat class fields below hold whichever entry setSelectClass
     * copied last.
     */
    public List<ClassBean> classes=new ArrayList<>();//一个学生可能有多个课程
    public int classId;
    public int unFinishedPractices;//未完成练习数

    public boolean redFlag;
    public int stuId;
    public int schoolId;
    public int subId;
    public int gradeId;
    public String stuName;
    public String className;
    public String classTeacherName;
    public String classTypeName;
    public String instructorName;
    public String subName;
    public String gradeName;
    public String phone;
    public int status;
    public String stuCover;
    public String sex;
    public String stuNo;
    public String startClassTime;
    public boolean isShowRecommendButton;

    /**
     * Compares sex case-insensitively with the two gender labels; any other value, including null,
     * gives the neutral avatar.
     */
    public int getDefaultHeadImageResource() {
        if ("男".equalsIgnoreCase(sex)) {
            return R.mipmap.icon_student_default_head_bg_man;
        } else if ("女".equalsIgnoreCase(sex)) {
            return R.mipmap.icon_student_default_head_bg_woman;
        } else {
            return R.mipmap.icon_student_default_head_bg;
        }
    }

    /**
     * Takes school and student ids from the given student but subject, grade and class from
     * classBean. A student paired with one of its classes is therefore current only when that
     * class is the one now selected here.
     */
    public boolean isCurStudent(StudentBean studentBean, ClassBean classBean) {
        return studentBean.schoolId == schoolId
                && studentBean.stuId == stuId
                && classBean.subId == subId
                && classBean.gradeId == gradeId
                && classBean.classId == classId;
    }

    /**
     * Copies every class field but leaves the classes list, stuId, schoolId and the student's own
     * details as they were.
     */
    public void setSelectClass(ClassBean classBean) {
        classId = classBean.classId;
        className = classBean.className;
        classTypeName = classBean.classTypeName;
        classTeacherName = classBean.classTeacherName;
        instructorName = classBean.instructorName;
        subName = classBean.subName;
        subId = classBean.subId;
        startClassTime = classBean.startClassTime;
        gradeName = classBean.gradeName;
        gradeId = classBean.gradeId;
        status = classBean.status;
        unFinishedPractices = classBean.unFinishedPractices;
    }

    /**
     * 用于区分用户
     * stuId + schoolId + gradeId(年级) + classId 表示同一用户
     */
    public String getIndentity() {
        // For stuId 5, schoolId 2, gradeId 7 and classId 9, the key is "5,2,7,9"; subId is not
        // part of it.
        return stuId + "," + schoolId + ","
                + gradeId + "," + classId;
    }

    @Override
    public int hashCode() {
        // Hashes four ids but not subId, which equals also checks. Objects that are equal still
        // share a hash, since they agree on these four.
        return Objects.hash(stuId, schoolId, classId, gradeId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // plain StudentBean.
        if (obj == null || StudentBean.class != obj.getClass()) {
            return false;
        }
        StudentBean item = (StudentBean) obj;
        return stuId == item.stuId &&
                schoolId == item.schoolId &&
                subId == item.subId &&
                classId == item.classId &&
                gradeId == item.gradeId;
    }
}
