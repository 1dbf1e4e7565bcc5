/*
 * Holds one knowledge point of the wrong-answer book, with its error and undone counts and audit
 * fields such as creator and last operator.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * @desc: 错题本知识点
 */

public class NoMasterKnowledgeBean extends BaseBean {

    public int errorNum;
    /**
     * status is a boxed Boolean, so it can be null when absent, unlike the primitive deleted.
     */
    public Boolean status;
    public int id;
    public String version;
    public boolean deleted;
    public String creatorTime;
    public int lastOperatorId;
    public int lastOperatorSource;
    public String creator;
    public int studentAnswerId;
    public String lastOperator;
    public int creatorId;
    public String lastOperatorTime;
    public int knowledgeId;
    public int noDoneNum;
    public String knowledgeName;
}
