/*
 * Carries the summary of a special-practice result: knowledge names, grade and subject, rank, beat
 * percentage, right rate, right and wrong counts and total time.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

public class SpecialPromoteAnalysisBean extends BaseBean {


    /**
     * firstKnowledgeName :
     * grade :
     * rank :
     * secondKnowledgeName :
     * beatPercent : 0
     * rightRate : 0
     * subject :
     * rightQuestionCount : 0
     * totalTimeConsuming : 0
     * wrongQuestionCount : 0
     */

    public String firstKnowledgeName;
    public String grade;
    public int rank;
    public String secondKnowledgeName;
    public int beatPercent;
    public int rightRate;
    public String subject;

    public String abilityName;

    public int rightQuestionCount;
    /**
     * Held as a long, while the other counters in this bean are int.
     */
    public long totalTimeConsuming;
    public int wrongQuestionCount;
}
