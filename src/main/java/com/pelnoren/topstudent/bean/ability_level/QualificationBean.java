/*
 * Describes a qualification card for a stage exam: subject, level, ability, difficulty, timing and
 * state flags. Two static factories build a card, one from a knowledge detail and one from a test
 * paper for a retry. Each factory sets only examType, abilityName, difficultyId, difficultyName
 * and examDuration, and leaves every other field at its Java default.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * @desc 阶段大关资质卡片
 */

public class QualificationBean extends BaseBean {

    public int status;
    public int myStatus;

    public int examType;  //1考点练，2模拟考
    /**
     * The subject, level and ability ids and difficultyCode are strings here, while the other
     * beans use int ids, so comparisons across beans must convert types.
     */
    public String subjectId;
    public String subjectName;
    public String levelId;
    public String levelName;
    public String abilityId;
    public String abilityName;
    public String abilityIcon;
    public String difficultyCode;
    public int difficultyId;
    public String difficultyName;

    public String startTime;
    public String endTime;
    public int videoNum;
    public int packageNum;
    public int examDuration;  //考试或模拟考执行的总时间 分钟
    public int qualificationNum;
    public String stuAnswerId;
    public int credit;
    public boolean unlockTag; //是否可开启
    public boolean processTag; //是否已开启
    public boolean examTag;  //考试是否已结束

    /**
     * @desc 详情页/错题模式的资质卡片bean
     */
    public static QualificationBean toQualificationBean(KnowledgeInfoBean bean, int examType) {
        QualificationBean qualificationBean = new QualificationBean();
        qualificationBean.examType = examType;
        qualificationBean.abilityName = bean.abilityName;
        qualificationBean.difficultyId = bean.difficultyId;
        qualificationBean.difficultyName = bean.difficultyName;
        // examType 1 takes the practice duration; any other value, such as 2, takes
        // simulationDuration.
        if (examType == 1) {
            qualificationBean.examDuration = bean.examDuration;
        } else {
            qualificationBean.examDuration = bean.simulationDuration;
        }
        return qualificationBean;
    }

    /**
     * @desc 大关失败再次挑战的资质卡片bean
     */
    public static QualificationBean toQualificationBeanByTestPaperBean(TestPaperBean testPaperBean, String title) {
        QualificationBean qualificationBean = new QualificationBean();
        // The test paper's questionBank becomes the exam type, and the given title goes into
        // abilityName.
        qualificationBean.examType = testPaperBean.questionBank;
        qualificationBean.abilityName = title;
        qualificationBean.difficultyId = testPaperBean.difficultyId;
        qualificationBean.difficultyName = testPaperBean.difficulty;
        qualificationBean.examDuration = testPaperBean.timeLimit;
        return qualificationBean;
    }
}
