/*
 * Groups questions of a paper: a total count, an answer type, a float total score and the list of
 * question entries.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

import java.util.List;

public class GroupPaperQuestionBean extends BaseBean {

    /**
     * questionTotal : 2
     * questionBanks : [{"questionId":22123,"nameId":57190}]
     * ansType :
     * totalScore :
     */

    public int questionTotal;
    public int ansType;
    public float totalScore;
    public List<QuestionBankBean> questionBanks;

}
