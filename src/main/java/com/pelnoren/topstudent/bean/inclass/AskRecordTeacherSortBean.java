/*
 * Selectable question-number entry for teacher correction feedback; the one-argument constructor
 * sets only the number and leaves selected false.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//老师纠错反馈-题目序号信息
public class AskRecordTeacherSortBean implements Serializable {

    public int askSort;//老师选择的当前题目序号
    public boolean selected;

    public AskRecordTeacherSortBean() {

    }

    public AskRecordTeacherSortBean(int askSort) {
        this.askSort = askSort;
    }
}
