/*
 * Carries the detail of one knowledge point: practice counters, bean reward state, the unlocked
 * section and its list of practices.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class KnowledgeDetailBean extends BaseBean {
    public int practiceType;
    public int educationBeans;
    public int answerQuestionNum;

    public String knowledgeName;

    // 解锁的是第几章'
    public int unlockSectionNum;
    // 教育豆奖励领取状态:0未领取, 1已领取
    public int rewardStatus;
    public List<PracticeBean> practiceList;
}
