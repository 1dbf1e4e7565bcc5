/*
 * VIP course slot fetched by a scheduled task: id, name, type and time slot, plus booked and
 * client-side selection flags.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//vip定时任务，获取课程信息
public class VipCardClassBean implements Serializable {

    public long courseId;//课程id  12135814
    public String courseName;//课程名称 汉语拼音模块课
    public int courseType;//课程类型 2
    public String courseTypeName;//课程类型描述
    public String courseTimeSlot;//课程时间段 7:00 - 8:00

    public boolean booked;
    public boolean isSelected;
}
