/*
 * Data fetched when a roll call starts and used to open a class: API and socket URLs, token, class
 * and course ids, user identity, timing, and school details.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//发起点名，获取课程需要的数据
public class InClassStudyDataBean implements Serializable {
    public int classTaskType;
    public String token;
    public String classApiUrl;
    public String socketUrl;
    public long classId;  //12582640
    public long onlineClassCourseId; //14178527
    public String name;
    public String phone;
    public String sex;
    public String from; //学生
    public boolean isBigEnterprise;//判断是否是大班课
    public long classBeginTime;
    public long classEndTime;
    public int classStudentCount;
    public String classRoomName;
    public int status; //小班课状态 0:未开始 1:进行中 2:已结束
    public long classDuration;//小班课持续时间
    public long timeTableTaskId;//课堂id
    /**
     * Read together with objectId. For example, identityType 1 means objectId holds a student id,
     * and 2 means a teacher id.
     */
    public int identityType; //1：学生 2：老师
    public long gradeId;
    public String schoolName;
    public long schoolId;
    public long objectId;//老师id或者学生id
    public long teacherId;
}
