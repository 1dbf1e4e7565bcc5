/*
 * Describes one teacher account with its login history, roles, school and campus, contact details,
 * invitation code, remark and status.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class TeacherBean extends BaseBean {

    public String creator;
    public int schoolId;
    public String loginTimes;
    public String password;
    public String createtime;
    public String lastLoginTime;
    public int creatorId;
    public String remark;
    public String idCard;
    public String invitationCode;
    public String name;
    public String roleNames;
    public int campusId;
    public String realName;
    public int type;
    public String lastLoginIp;
    public String phone;
    public String cover;
    public String contactPhone;
    public int id;
    public int status;
    public String email;
}
