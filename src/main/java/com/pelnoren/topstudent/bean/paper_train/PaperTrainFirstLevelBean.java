package com.pelnoren.topstudent.bean.paper_train;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.papertrain.PaperTrainExpandAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 实体像可扩展展开的 bean
 */

public class PaperTrainFirstLevelBean extends AbstractExpandableItem<PaperTrainSecondLevelBean> implements MultiItemEntity, Serializable,Cloneable {


    /**
     * itemType 用于第一级标题
     */
    @Override
    public int getItemType() {
        // TYPE_PARENT must stay distinct from the TYPE_CHILD of PaperTrainSecondLevelBean, or both
        // rows would share one layout.
        return PaperTrainExpandAdapter.TYPE_PARENT;
    }

    /**
     * status等于1 为空心 先判断
     * lockStatus 1 为锁
     */

    public long paperId;
    public String paperName;
    public String score;
    public String recentScore;
    public int difficultyStar;//试卷难度
    public int status;//1 未作 0以作
    public int lockStatus;//是否加锁，1锁，0非锁
    public int paperVipPrice;//vip座位分价
    public int paperGeneralPrice; //原价
    public int paperOriginalPrice;//vip原价
    public int donePaperCount;//已完成试卷数量
    public int totalPaperCount;//总试卷数量
    public int tag;//答案是否是答，1是答并打分，0不打分

    /**
     * Both lists start empty, not null.
     */
    public List<PaperTrainSecondLevelBean> childList =new ArrayList<>();
    public List<PaperTrainSecondLevelBean> showLevelList =new ArrayList<>();


    @Override
    public int getLevel() {
        // Level 0 marks this bean as the top of the expandable tree.
        return 0;
    }

    @Override
    public Object clone() {
        PaperTrainFirstLevelBean levelBean =null;
        try {
            levelBean = (PaperTrainFirstLevelBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return levelBean;
    }
}
