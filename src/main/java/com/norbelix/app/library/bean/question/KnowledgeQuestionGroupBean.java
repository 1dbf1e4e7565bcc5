/*
 * Groups question entries under one first-level knowledge id and name, the element type of the
 * answer card's question lists.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class KnowledgeQuestionGroupBean extends BaseBean {
    public int firstKnowledgeId;
    public String knowledgeName;
    public List<KnowledgeQuestionBean> knowledgeQuestions;
}
