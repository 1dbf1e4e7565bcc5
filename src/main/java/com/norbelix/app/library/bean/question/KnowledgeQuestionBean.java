/*
 * Places one question in the knowledge tree by first and last knowledge id, with its index, result
 * code and tree name.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

public class KnowledgeQuestionBean extends BaseBean {
    public int firstKnowledgeId;
    public int index;
    public int lastKnowledgeId;
    public int questionId;
    public int results;
    public String treeName;
}
