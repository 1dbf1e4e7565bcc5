/*
 * One difficulty level of an ability map, with passFlag telling whether it was passed.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class ExamDifficultyResultDtoBean extends BaseBean {

    public int difficultyCode;
    public String difficultyName;
    public int id;
    public boolean passFlag;
}
