/*
 * Holds everything returned after an exam is submitted: timing, the answer record, the level,
 * subject, ability and difficulty tree nodes, the student, task credit results, title credit and
 * certificate eligibility. Only the two battle-effectiveness values are private, reached through
 * getters and setters; every other field is public and read directly. The four tree node beans are
 * separate classes that declare matching fields.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

public class SubmitAllBean extends BaseBean {

    /**
     * The current value is stored apart from the total, and nothing here checks that it stays at
     * or below the total.
     */
    private int allBattleEffectiveness;//总战力值
    private int currBattleEffectiveness;//当前战力值
    public int examType; //1：考点练；2：模拟考；
    public boolean hasReward;//是否有奖励视频
    public String abilityIcon;//能力icon
    public long endTime; //结束考试时间
    public int studentId;
    public int challengeCount;   //已经挑战次数
    public int classLogDetailId;
    public long currentTime;
    /**
     * Holds the stored answer row for this attempt: counts, accuracy, timing, pass state and rank.
     */
    public ExamStudentAnswerBean examStudentAnswer;
    public long startTime;
    public int studentFruitNumber;//掌握知识果个数


    public LevelTreeBean levelTree;
    public SubjectTreeBean subjectTree;
    public AbilityTreeBean abilityTree;
    public DifficultTreeBean difficultTree;
    public StudentBean student;

    /**
     * Keys are TaskEnum constants and values are typed Object, so a reader must check the runtime
     * type before casting.
     */
    public HashMap<TaskEnum, Object> studentCompleteTaskAchievementMap;//完成任务后的积分情况

    public CreditTitlesVoBean creditTitlesVo;
    public ExamStudentSingleCertificateBean examStudentSingleCertificate; //用来判断是否可以拿单科荣誉资质（可拿-获取数据渲染页面、不可拿-展示继续加油）
    public ExamStudentSynthesizeCertificateBean examStudentSynthesizeCertificate; //用来判断是否可以拿综合荣誉证书（可拿-获取数据渲染页面、不可拿-展示继续加油）

    public int getAllBattleEffectiveness() {
        return allBattleEffectiveness;
    }

    public int getCurrBattleEffectiveness() {
        return currBattleEffectiveness;
    }

    /**
     * The setters store the value as given, with no range check, so negative values pass through.
     */
    public void setAllBattleEffectiveness(int allBattleEffectiveness) {
        this.allBattleEffectiveness = allBattleEffectiveness;
    }

    public void setCurrBattleEffectiveness(int currBattleEffectiveness) {
        this.currBattleEffectiveness = currBattleEffectiveness;
    }


    /**
     * Level node of the tree: id, parent id and paths, tree name and depth, plus audit fields.
     * children is a List<?> with untyped elements, and status and tags are Object, so their
     * contents must be inspected before use.
     */
    public static class LevelTreeBean extends BaseBean {

        public int creatorId;
        public String creatorTime;
        public boolean deleted;
        public int id;
        public String lastOperator;
        public int lastOperatorId;
        public int lastOperatorSource;
        public String lastOperatorTime;
        public String levelPath;
        public int parentId;
        public String parentPath;
        public String treeName;
        public int treeLevel;
        public String version;
        public Object status;
        public Object tags;

        public String creator;
        public int difficultyCode;
        public List<?> children;

    }

    /**
     * Subject node, with the same fields as LevelTreeBean.
     */
    public static class SubjectTreeBean extends BaseBean {

        public int creatorId;
        public String creatorTime;
        public boolean deleted;
        public int id;
        public String lastOperator;
        public int lastOperatorId;
        public int lastOperatorSource;
        public String lastOperatorTime;
        public String levelPath;
        public int parentId;
        public String parentPath;
        public String treeName;
        public int treeLevel;
        public String version;
        public Object status;
        public Object tags;

        public String creator;
        public int difficultyCode;
        public List<?> children;

    }

    /**
     * Ability node, with the same fields as LevelTreeBean.
     */
    public static class AbilityTreeBean extends BaseBean {

        public int creatorId;
        public String creatorTime;

        public boolean deleted;
        public int id;
        public String lastOperator;
        public int lastOperatorId;
        public int lastOperatorSource;
        public String lastOperatorTime;
        public String levelPath;
        public int parentId;
        public String parentPath;
        public String treeName;
        public int treeLevel;
        public String version;
        public Object status;
        public Object tags;

        public String creator;
        public int difficultyCode;
        public List<?> children;

    }

    /**
     * Difficulty node, with the same fields as LevelTreeBean in a different order.
     */
    public static class DifficultTreeBean extends BaseBean {

        public int creatorId;
        public String creatorTime;
        public boolean deleted;
        public int difficultyCode;
        public int id;
        public String lastOperator;
        public int lastOperatorId;
        public int lastOperatorSource;
        public String lastOperatorTime;
        public String levelPath;
        public int parentId;
        public String parentPath;
        public String treeName;
        public int treeLevel;
        public String version;
        public Object status;
        public Object tags;

        public String creator;
        public List<?> children;

    }

    /**
     * Student profile: location, parent contacts, status codes and timestamps. Many fields are
     * typed Object, so they accept whatever JSON shape arrives and need a type check before use.
     */
    public static class StudentBean extends BaseBean {

        public String area;
        public String city;
        public int classStatus;
        public long createTime;
        public int employ;
        public String fatherName;
        public String fatherPhone;
        public int id;
        public String invitationCode;
        public String motherName;
        public String motherPhone;
        public String name;
        public int payStatus;
        public String province;
        public int schoolId;
        public String sex;
        public int status;
        public long updateTime;
        public Object address;
        public Object cover;
        public Object creator;
        public Object creatorId;
        public Object email;
        public Object idCard;
        public Object joinTime;
        public Object joinTimeText;
        public Object qq;
        public Object recommender;
        public String recommenderCode;
        public Object stuNo;
        public Object studentSource;
        public Object weChat;

    }

    /**
     * Answer record of this attempt. passFlag is an int here, unlike the boolean passFlag of
     * KnowledgeBean, and rank is an Object, so each needs its own handling.
     */
    public static class ExamStudentAnswerBean extends BaseBean {

        public int abilityValue;
        public int accuracyRate;
        public int correctNum;
        public int creatorId;
        public boolean deleted;
        public long endTime;
        public int errorNum;
        public int examId;
        public int examType;
        public int exitNum;
        public int id;
        public String lastOperator;
        public int lastOperatorId;
        public int lastOperatorSource;
        public String lastOperatorTime;
        public int noDoneNum;
        public int passFlag;
        public int qualificationId;
        public int questionNum;
        public long startTime;
        public int status;
        public int stuId;
        /**
         * timeConsuming is an int here, while RankListBean keeps it as a long.
         */
        public int timeConsuming;
        public String version;
        public String creator;
        public String creatorTime;
        public Object rank;

    }

    /**
     * Pairs the credit total with the student's title object, an ExamStudentAppellationBean.
     */
    public static class CreditTitlesVoBean extends BaseBean {

        public int credit;
        public ExamStudentAppellationBean examStudentAppellation;

    }
}
