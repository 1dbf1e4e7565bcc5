/*
 * Describes one subject for after-class practice with its id, name, nullable check state and
 * practice count.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class HomeAfterSubjectBean extends BaseBean {
    public String subjectName;
    public Integer subjectId;
    public Boolean isCheck;
    public int practiceNum;
}
