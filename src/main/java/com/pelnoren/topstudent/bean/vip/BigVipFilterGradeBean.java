/*
 * Describes a grade option for filtering big-member offers, with record metadata such as creator
 * and sequence, and a mutable isSelected flag.
 */
package com.pelnoren.topstudent.bean.vip;

import java.io.Serializable;

public class BigVipFilterGradeBean implements Serializable {

    public String createTime;
    public String creator;
    public long creatorId;
    public int id;
    public String name;
    public String remark;
    public int sequence;
    public int status;
    public long subjectId;
    public int type;

    public String updateTime;
    public int code;
    public boolean isSelected;
}
