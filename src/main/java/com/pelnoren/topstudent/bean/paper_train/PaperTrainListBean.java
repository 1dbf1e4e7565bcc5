/*
 * Returns one page of papers as first-level beans, with the current subject, stage, grade, kind,
 * difficulty, textbook and season, plus exchange and VIP settings.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PaperTrainListBean extends BaseBean {

    public List<PaperTrainFirstLevelBean> paperList;

    public long subjectId;
    public String subjectName;
    public long stageId;
    public String stageName;
    public long gradeId;
    public String gradeName;
    /**
     * kindId is a boxed Integer, so it can be null when absent, unlike the other ids.
     */
    public Integer kindId;
    public String kindName;
    public int difficulty;
    public String difficultyName;
    public long textbookId;
    public String textbookName;
    public long seasonId;
    public String seasonName;
    public long paperTypeId;


    public int educationBeans;//兑换试卷所需要的 学豆
    public boolean vipOpen;
    public boolean vipConfigOpen;//总VIP 开关，false 显示加锁图标，false 试卷价格就是兑换价格



}
