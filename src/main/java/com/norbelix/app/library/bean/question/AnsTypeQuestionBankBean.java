/*
 * Groups a list of question beans under one answer type code.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class AnsTypeQuestionBankBean extends BaseBean {
    public int ansType;
    public List<QuestionBankBean> questionList;
}
