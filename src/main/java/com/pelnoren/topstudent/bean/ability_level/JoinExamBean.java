/*
 * Whether an exam plan exists for the student, with start, end and current times as longs and a
 * warning flag.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class JoinExamBean extends BaseBean {
    public long currentTime;
    public long endTime;
    public boolean existenceExamPlan;
    public long startTime;
    public int studentId;
    public boolean warningMessage;
}
