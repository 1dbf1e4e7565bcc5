/*
 * Models a top-level knowledge row in an expandable multi-type list: getItemType picks the parent
 * layout and getLevel reports depth 0 to the adapter library. Most fields are counters and labels,
 * while collapsePos, configFull and the private expand flag hold display state. secondLevelList
 * holds the child rows, and getDoneRate derives a completion percentage from the two question
 * counters.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.promote.adapter.SpecialPromoteHomeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级Multi
 */
public class KnowledgeFirstLevelBean extends AbstractExpandableItem<KnowledgeSecondLevelBean> implements MultiItemEntity, Serializable, Cloneable {

    /**
     * 控制二级展开,水平滑动的列表的  收缩位置
     */
    public int collapsePos;

    /**
     * 是否已解析 配置全
     */
    public boolean configFull;
    /**
     * 视频时长
     */
    public int classHour;
    /**
     * 已做题目映射
     */
    public int doneQuestionCount;
    /**
     * 专项练ID
     */
    public int knowledgeId;
    /**
     * 专项名称
     */
    public String knowledgeName;
    /**
     * 刷题数
     */
    public int participants;
    /**
     * 格式化的刷题数
     */
    public String participantsStr;
    /**
     * 播放次数
     */
    public int playVideoCount;
    /**
     * 题目数
     */
    public int questionCount;
    /**
     * 视频总数
     */
    public int videoCount;
    /**
     * 总点赞数
     */
    public int videoGoodNum;
    /**
     * 格式化的点赞数
     */
    public String videoGoodNumStr;
    /**
     * 视频完播率
     */
    public int videoPlayRate;

    /**
     * Starts as an empty list rather than null, so callers can add children without a null check
     * unless the field is reassigned.
     */
    public List<KnowledgeSecondLevelBean> secondLevelList = new ArrayList<>();

    /**
     * Kept apart from the adapter library's expanded state; only isCanExpand and setCanExpand
     * touch it, and it starts false.
     */
    private boolean isCanExpand;

    public String abilityName;

    /**
     * 学习进度
     */
    public int learnProgress;

    public boolean isCanExpand() {
        return isCanExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.isCanExpand = canExpand;
    }

    public KnowledgeFirstLevelBean() {
    }

    /**
     * Truncates toward zero: 7 done of 20 gives 7*100.0F/20 = 35.0, so 35, and 1 of 3 gives 33.33,
     * so 33. With questionCount 0 the float division yields NaN (0 done), cast to 0, or Infinity,
     * cast to Integer.MAX_VALUE.
     */
    public int getDoneRate() {
        return (int) (doneQuestionCount * 100.0F / questionCount);
    }

    /**
     * Any exception from the superclass clone is caught and null is returned, so callers must
     * check the result before use.
     */
    @Override
    public KnowledgeFirstLevelBean clone() {
        KnowledgeFirstLevelBean result = null;
        try {
            result = (KnowledgeFirstLevelBean) super.clone();
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    @Override
    public int getItemType() {
        return SpecialPromoteHomeAdapter.TYPE_PARENT;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
