/*
 * One sign-in record: a description, a sign-time string and a numeric timestamp.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//签到记录响应结果
public class InClassStudyRecordBean implements Serializable {
    public String description;
    public String signTime;
    public long time;   //时间戳
}
