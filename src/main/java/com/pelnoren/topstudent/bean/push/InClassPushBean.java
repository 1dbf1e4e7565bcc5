/*
 * Holds one pushed event as three public fields: a student id, an integer type code and the
 * timetable study bean it refers to.
 */
package com.pelnoren.topstudent.bean.push;

import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;

import java.io.Serializable;

/**
 * Describe: IM课后同步课堂推送事件bean
 */
public class InClassPushBean implements Serializable {
    public long stuId;
    public int type;
    public InClassStudyBean timetable;
}
