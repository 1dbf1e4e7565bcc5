/*
 * Wraps time-grouped exam records in a private list with a getter and a setter. The getter returns
 * the stored list itself, which stays null until it is set.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class ExamRecordTimeListBean extends BaseBean {
    private List<ExamRecordTimeBean> examRecordListByTimeEnum;

    public List<ExamRecordTimeBean> getExamRecordListByTimeEnum() {
        return examRecordListByTimeEnum;
    }

    public void setExamRecordListByTimeEnum(List<ExamRecordTimeBean> examRecordListByTimeEnum) {
        this.examRecordListByTimeEnum = examRecordListByTimeEnum;
    }

}
