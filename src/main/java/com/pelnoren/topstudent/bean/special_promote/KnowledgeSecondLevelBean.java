/*
 * Models a second-level knowledge row in the same expandable list, mirroring the first-level
 * bean's counters and adding filter display state. getItemType selects the child layout,
 * treeLevelList holds the third-level rows beneath it, and knowledgeFirstLevelBean links back to a
 * parent row. isEnd, showExpand and expendCount carry per-row display state, and
 * KnowledgeThreeLevelBean extends this class and copies its counters.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.promote.adapter.SpecialPromoteHomeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeSecondLevelBean extends AbstractExpandableItem<KnowledgeThreeLevelBean> implements MultiItemEntity, Serializable, Cloneable {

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
     * firstKnowledgeList：知识点树
     */
    public List<KnowledgeThreeLevelBean> treeLevelList = new ArrayList<>();

    /**
     * Private, so it changes only through setCanExpand; it starts false.
     */
    private boolean isCanExpand;

    /**
     * 学习进度
     */
    public int learnProgress;

    /**
     * Nothing in this class assigns it, so it stays null until a caller sets the parent row.
     */
    public KnowledgeFirstLevelBean knowledgeFirstLevelBean;


    /** ************************************************另增筛选逻辑 ***************************************************/

    /**
     * 是否为尾部
     */
    private boolean isEnd;

    /**
     * 控制二级展开显示图形
     */
    public boolean showExpand;

    /**
     * A plain counter; its setter accepts any value without a check, and it starts at 0.
     */
    private int expendCount;

    public int getExpendCount() {
        return expendCount;
    }


    public void setExpendCount(int expendCount) {
        this.expendCount = expendCount;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isCanExpand() {
        return isCanExpand;
    }

    public void setCanExpand(boolean canExpand) {
        this.isCanExpand = canExpand;
    }

    public KnowledgeSecondLevelBean() {
    }

    /**
     * Exceptions from the superclass clone are swallowed and null is returned;
     * KnowledgeThreeLevelBean inherits this method, so cloning a third-level row also yields a
     * result declared as this class.
     */
    @Override
    public KnowledgeSecondLevelBean clone() {
        KnowledgeSecondLevelBean result = null;
        try {
            result = (KnowledgeSecondLevelBean) super.clone();
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * KnowledgeThreeLevelBean overrides this, so the adapter can tell the two row kinds apart even
     * though they share every field.
     */
    @Override
    public int getItemType() {
        return SpecialPromoteHomeAdapter.TYPE_CHILD;
    }

    /**
     * Reports depth 0 to the adapter library, the same value the first-level bean returns; the
     * third-level subclass inherits it.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
