/*
 * Holds a question page of the analysis: one stem per question with result, number, answer type
 * and labels, plus the ability list reused from the first-level ability bean.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PaperAnalysisPlusBean3 extends BaseBean {

    public String pageName;

    public List<QuestionStemBean> questionStemList;
    public List<PaperTrainFirstAbilityBean> abilityList;

    public static class QuestionStemBean{
        public int questionStemId;
        public String questionStem;
        public int results;//-1错误 1 正确
        public int autoSequence;//数字题号
        public int ansType;//是否是答题，1是答题并打分，0是不打分
        public List<String> labelList;//题干标签
    }
}
