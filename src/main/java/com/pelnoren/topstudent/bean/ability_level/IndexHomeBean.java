/*
 * Carries student profile, title, score and exam-knowledge values as public mutable fields with no
 * logic of its own, so callers read and write them directly.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class IndexHomeBean extends BaseBean {

    public String studentSex;
    public String appellationName;
    public int vipStatus;
    public String appellationIcon;
    public String studentName;
    public int checkLevelId;
    public String appellationTextIcon;
    public int titleProgress;
    public int currentLearningBeans;
    public String cover;
    public boolean titleUpperLimit;
    public int credit;
    public int starNum;
    public int allBattleEffectiveness;
    public int hiddenScore;
    /**
     * Stays null until something assigns it, so check it before iterating.
     */
    public List<ExamKnowledgeResultDtoBean> examKnowledgeResultDtoList;
}
