package com.norbelix.app.library.bean;

import java.io.Serializable;

/**
 * 考试中的状态：是否在考、考试记录、切到后台的次数与最近一次切换时间
 */
public class ExamBean implements Serializable {
    public boolean isExaming;
    public int studentAnswerId;
    public int examType;
    public int exitCount;
    public boolean isRunningForeground = true;
    public long modityTime = System.currentTimeMillis();

    public ExamBean(boolean isExaming, int studentAnswerId, int examType, int exitCount) {
        this.isExaming = isExaming;
        this.studentAnswerId = studentAnswerId;
        this.examType = examType;
        this.exitCount = exitCount;
    }
}
