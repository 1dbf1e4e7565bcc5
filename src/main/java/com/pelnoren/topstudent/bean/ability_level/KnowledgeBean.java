/*
 * Holds one knowledge point of a stage: its pass flag, difficulty and fruit count. Equality and
 * hashing use knowledgeId alone, so beans with the same id match in sets and list lookups whatever
 * their other fields.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.Objects;

/**
 * @desc 阶段内知识点
 */
public class KnowledgeBean extends BaseBean {

    public int knowledgeId;
    public String knowledgeName;
    public boolean passFlag;		//是否通关
    public int difficultyId;		// 难易磨具id
    public String difficultyName;	//难易度名称
    public int difficultyCode;		//难易度code 从1开始
    public boolean isStartCollect;	// 是否开始收集
    public int knowledgeFruitNum;   // 知识点下掌握知识果个数

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check is exact, so an instance of a subclass never equals a KnowledgeBean,
        // even with the same knowledgeId.
        if (obj == null||obj.getClass() != KnowledgeBean.class) {
            return false;
        }
        return Objects.equals(this.knowledgeId,((KnowledgeBean)obj).knowledgeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(knowledgeId);
    }
}
