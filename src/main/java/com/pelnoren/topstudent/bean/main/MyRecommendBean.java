/*
 * Holds a recommended student's profile: invitation and recommender codes, address, parents' names
 * and phones, school, class, statuses, and several time fields. Most of the time fields are
 * strings; one is a long.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class MyRecommendBean extends BaseBean {

    public String invitationCode;
    public String province;
    public String city;
    public String area;
    public String address;
    public String motherName;
    public String fatherName;
    public String fatherPhone;
    public String motherPhone;
    public String createTime;
    public String cover;
    public String joinTime;
    public int creatorId;
    public String updateTime;
    public int employ;
    public int payStatus;
    public String email;
    public String stuNo;
    public String name;
    public String sex;
    public String creator;
    public int schoolId;
    public String weChat;
    public int id;
    public String registerTime;
    public String idCard;
    public String studentSource;
    public String recommender;
    public String recommenderCode;
    public int classId;
    public int status;
    public int classStatus;
    public int qq;
    public String className;
    public long time;
    /**
     * A second form of the join time kept next to joinTime; nothing here keeps the two in step.
     */
    public String joinTimeText;
}
