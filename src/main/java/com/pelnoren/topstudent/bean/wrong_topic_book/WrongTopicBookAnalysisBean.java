/*
 * Holds a subject's wrong-question analysis: the time range, question, wrong and correct counts,
 * the correct rate, time spent, and a list of WrongTopicAnalysisFirstAbilityBean groups for the
 * expandable analysis list.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongTopicBookAnalysisBean extends BaseBean {

    /**
     * startTime :
     * endTime :
     * subjectId : 42
     * subjectName : 词汇
     * questtionNum : 16
     * timeConsuming : 13225
     * wrongNum : 2
     * correctNum : 14
     * correctRate : 87
     * abilityList : [{"showLine":true,"showLevelList":[],"abilityCorrectRate":78,"abilityName":"名言名句","testSiteList":[{"testSiteName":"倡导延课改应试教育的什么内容","testSiteId":318,"wrongQuestionId":4960,"pos":1,"isEnd":1}]},{"showLine":true,"showLevelList":[],"abilityCorrectRate":87,"abilityName":"作家文学常识","testSiteList":[{"testSiteName":"测试考点一赵元任到底是谁呢","testSiteId":27,"wrongQuestionId":657,"pos":4,"isEnd":1},{"testSiteName":"五十音图属于什么体系","testSiteId":26,"wrongQuestionId":656,"pos":6,"isEnd":0},{"testSiteName":"《诗经》有六义，那么赋比兴就属于 ","testSiteId":24,"wrongQuestionId":654,"pos":1,"isEnd":0},{"testSiteName":"十三经之一--《尚书》，分别属于什么经部门类的书籍","testSiteId":20,"wrongQuestionId":650,"pos":1,"isEnd":0}]},{"showLine":true,"showLevelList":[],"abilityCorrectRate":100,"abilityName":"教育教学理论","testSiteList":[{"testSiteName":"测试考点？（电子教育考点请勿删除）","testSiteId":13,"wrongQuestionId":642,"pos":1,"isEnd":0}]}]
     * starList : []
     */

    public String startTime;
    public String endTime;
    public int subjectId;
    public String subjectName;
    /**
     * In the sample, questtionNum 16 is wrongNum 2 plus correctNum 14, and correctRate 87 is 14
     * out of 16 (87.5) without the fraction.
     */
    public int questtionNum;
    /**
     * A long. The sample value is 13225.
     */
    public long timeConsuming;
    public int wrongNum;
    public int correctNum;
    public int correctRate;

    public String correctionDate;
    /**
     * Untyped, and empty in the sample.
     */
    public List<?> starList;
    /**
     * The parent rows for the analysis list. Each one carries its own testSiteList of child rows.
     */
    public List<WrongTopicAnalysisFirstAbilityBean> abilityList;
    /**
     * Not in the sample, so it stays false unless it is set.
     */
    public boolean hasContent;
}
