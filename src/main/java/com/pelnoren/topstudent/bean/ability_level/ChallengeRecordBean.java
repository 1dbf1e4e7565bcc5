package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class ChallengeRecordBean extends BaseBean {
    public String abilityIcon;//能力图片url
    public int abilityId;//能力id
    public String abilityName;//能力名称
    /**
     * The counts, rates and time are plain ints that default to zero.
     */
    public int accuracyRate;//正确率
    public int correctNum;//正确数量
    public String creatorTime;//创建时间
    public int credit;//能力值
    public int difficultyId;//难度id
    public String difficultyName;//难度名称
    public int errorNum;//错误数量
    public int examId;//试卷id
    public int examType;//试卷类型
    public String lastOperatorTime;//完成时间
    public int levelId;//年级id
    public String levelName;//年级名字
    public int noDoneNum;//未做数量
    public int rankNo;//排名
    public int studentAnswerId;
    public int subjectId;//学科id
    public String subjectName;//学科名字
    public int timeConsuming;//耗时
    /**
     * Kept separately from timeConsuming; nothing here keeps the two in step.
     */
    public String timeConsumingStr;//耗时字符串
    public String timeShow;//时间展示
}
