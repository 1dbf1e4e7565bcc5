/*
 * A student's title record: title id, name and icons, credit and hidden score, level and subject,
 * plus audit fields. defaultShow and status are untyped Object, so any JSON type can arrive in
 * them.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class ExamStudentAppellationBean extends BaseBean {
    public String appellationIcon;//称号图标
    public int appellationId;  //称号id
    public String appellationName;
    public String appellationTextIcon;
    public String creator;
    public int creatorId;
    public String creatorTime;
    public int credit;
    public Object defaultShow;
    public boolean deleted;
    public int hiddenScore;
    public int id;
    public String lastOperator;
    public int lastOperatorId;
    public int lastOperatorSource;
    public String lastOperatorTime;
    public int levelId;
    public Object status;
    public int stuId;  //学生id
    public int subjectId;
    public String version;
}
