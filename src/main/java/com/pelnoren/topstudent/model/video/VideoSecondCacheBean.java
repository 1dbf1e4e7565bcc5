package com.pelnoren.topstudent.model.video;

import java.util.List;

/**
 * Pairs a row key with a cached list of second-level video items; the DAO stores the list as one
 * JSON text column.
 */
public class VideoSecondCacheBean {
    /**
     * Stays null until the DAO inserts the entity and writes back the new row id.
     */
    private Long id;

    private List<SecondLevelVideoKnowledgeItemBean> knowledgeBeans;

    public VideoSecondCacheBean(Long id, List<SecondLevelVideoKnowledgeItemBean> knowledgeBeans) {
        this.id = id;
        this.knowledgeBeans = knowledgeBeans;
    }

    public Long getId() {
        return this.id;
    }

    public List<SecondLevelVideoKnowledgeItemBean> getKnowledgeBeans() {
        return this.knowledgeBeans;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKnowledgeBeans(List<SecondLevelVideoKnowledgeItemBean> knowledgeBeans) {
        this.knowledgeBeans = knowledgeBeans;
    }

    public VideoSecondCacheBean() {
    }

}
