package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * One time range of the challenge-record filter (examRecordListByTimeEnum): type is sent back as
 * the time filter, desc is the label shown.
 */
public class ExamRecordTimeBean extends BaseBean {
    private int type;
    private String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
