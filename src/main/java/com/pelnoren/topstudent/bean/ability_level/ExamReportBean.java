/*
 * Report for one practice test: right, wrong and unfinished counts, accuracy rate, times, rank and
 * credit, plus per-ability changes, knowledge trees and unmastered knowledge points.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.TreeChildrenBean;

import java.util.List;

/**
 * 某次练习测试报告
 */
public class ExamReportBean extends BaseBean {

    public List<AbilityBean> abilityList;
    public int credit;
    public int currentTime;
    public int endTime;
    public int examId;
    public int notFinishCount;
    /**
     * A plain list of strings. notMasteredKnowledgeList holds NoMasterKnowledgeBean objects
     * instead.
     */
    public List<String> notMarsteredKnowledges;
    public List<NoMasterKnowledgeBean> notMasteredKnowledgeList;
    public int rankNo;
    public int rightCount;
    public int rightRate;
    public int spendTime;
    /**
     * Start, end, current and spent times are all ints here, not longs.
     */
    public int startTime;
    public int studentId;
    public List<TreeChildrenBean> trees;
    public int wrongCount;

    /**
     * Per-ability result for this test. maxAbilityValue and minAbilityValue come alongside the
     * current value, and trendStatus is a string.
     */
    public static class AbilityBean extends BaseBean {
        public int abilityIncrease;//能力值变化
        public int abilityValue;//当前能力值
        public String backwardRatePercentage;//落后率
        public int maxAbilityValue;
        public int minAbilityValue;
        public int treeId;//能力树id
        public String treeName;//能力树名称
        public String trendStatus;
    }
}
