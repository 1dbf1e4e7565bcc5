/*
 * Builds a third-level row by copying the counters and labels of a second-level bean into a
 * subclass instance whose getItemType selects the deepest layout.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.pelnoren.topstudent.view.promote.adapter.SpecialPromoteHomeAdapter;

public class KnowledgeThreeLevelBean extends KnowledgeSecondLevelBean {

    public KnowledgeSecondLevelBean knowledgeSecondLevelBean;

    /**
     * Copies fourteen fields, numbers by value and strings by reference; collapsePos, showExpand,
     * treeLevelList, the parent links and the private flags keep their defaults, and the
     * knowledgeSecondLevelBean field is left null. A null argument throws NullPointerException at
     * the first read.
     */
    public KnowledgeThreeLevelBean(KnowledgeSecondLevelBean knowledgeSecondLevelBean) {
        this.classHour = knowledgeSecondLevelBean.classHour;
        this.configFull = knowledgeSecondLevelBean.configFull;
        this.doneQuestionCount = knowledgeSecondLevelBean.doneQuestionCount;
        this.knowledgeId = knowledgeSecondLevelBean.knowledgeId;
        this.knowledgeName = knowledgeSecondLevelBean.knowledgeName;
        this.learnProgress = knowledgeSecondLevelBean.learnProgress;
        this.participants = knowledgeSecondLevelBean.participants;
        this.participantsStr = knowledgeSecondLevelBean.participantsStr;
        this.playVideoCount = knowledgeSecondLevelBean.playVideoCount;
        this.questionCount = knowledgeSecondLevelBean.questionCount;
        this.videoCount = knowledgeSecondLevelBean.videoCount;
        this.videoGoodNum = knowledgeSecondLevelBean.videoGoodNum;
        this.videoGoodNumStr = knowledgeSecondLevelBean.videoGoodNumStr;
        this.videoPlayRate = knowledgeSecondLevelBean.videoPlayRate;
    }

    @Override
    public int getItemType() {
        return SpecialPromoteHomeAdapter.TYPE_CHILD_CHILD;
    }
}
