/*
 * Holds a learning analysis: overall practice counts and accuracy, plus one PracticeStatBean per
 * practice video carrying the same counts and its treeId.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class LearnAnalysisBean extends BaseBean {

    public int totalAllPracticeNum;
    public int totalAllAccuracy;
    public int totalDonePracticeNum;
    public int totalRightPracticeNum;
    public int totalWrongPracticeNum;
    public List<PracticeStatBean> practiceList;

    /**
     * Unlike the other nested beans here, this one does not extend BaseBean.
     */
    public static class PracticeStatBean     {
        public String practiceVideoName;
        public int totalPracticeNum;
        public int accuracy;
        public int donePracticeNum;
        public int rightPracticeNum;
        public int wrongPracticeNum;
        public int treeId;
    }
}
