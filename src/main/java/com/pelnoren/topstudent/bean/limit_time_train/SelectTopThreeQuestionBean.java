/*
 * Groups a timed test's error summary: total and wrong question counts, marks lost, a percent
 * string, correct questions, wrong-answer details and error-correction videos.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

import java.util.List;

public class SelectTopThreeQuestionBean extends BaseBean {
    public int totalSize;
    public int errorSize;
    public double errorMarks;
    public String percent;
    public int limitLogDetailId;
    public List<QuestionBankBean> correctBanks;
    /**
     * Holds LimitQuestionDetailBean records, unlike correctBanks, which holds question-bank items.
     */
    public List<LimitQuestionDetailBean> errorDetails;
    public List<MinClassBean> errorVideoList;
}
