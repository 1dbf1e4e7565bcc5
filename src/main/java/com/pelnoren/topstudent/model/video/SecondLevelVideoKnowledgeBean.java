/*
 * Wraps a flag and a list of second-level video items, with plain accessors and no checks.
 */
package com.pelnoren.topstudent.model.video;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class SecondLevelVideoKnowledgeBean extends BaseBean {
    private boolean learnAnalysis;
    /**
     * Null until set; its items are the same type the cache table stores as JSON.
     */
    private List<SecondLevelVideoKnowledgeItemBean> examPracticeVideoVoList;

    public List<SecondLevelVideoKnowledgeItemBean> getExamPracticeVideoVoList() {
        return examPracticeVideoVoList;
    }

    public boolean isLearnAnalysis() {
        return learnAnalysis;
    }

    public void setExamPracticeVideoVoList(List<SecondLevelVideoKnowledgeItemBean> examPracticeVideoVoList) {
        this.examPracticeVideoVoList = examPracticeVideoVoList;
    }

    public void setLearnAnalysis(boolean learnAnalysis) {
        this.learnAnalysis = learnAnalysis;
    }

}
