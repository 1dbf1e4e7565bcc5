package com.pelnoren.topstudent.bean.paper_train;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.papertrain.AbilityExpandAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一级考点
 */

public class PaperTrainFirstAbilityBean extends AbstractExpandableItem<PaperTrainSecondAbilityBean> implements MultiItemEntity, Serializable,Cloneable {


    /**
     * itemType 用于第一级标题
     */
    @Override
    public int getItemType() {
        // Must differ from the TYPE_CHILD of the second-level beans so the multi-type adapter
        // picks the first-level layout.
        return AbilityExpandAdapter.TYPE_PARENT;
    }

    /**
     * 题目考点id abilityName abilityScoreRate
     * 题目考点名称 testSiteId testSiteName  testSitePercentage
     */

    public String abilityName;
    public String abilityScore;//	得分
    public String abilityTotalScore;//满分
    public int abilityScoreRate;	//正确率
    public List<PaperTrainSecondAbilityBean> testSiteList;

    /**
     * Starts empty, not null, whereas testSiteList stays null unless assigned.
     */
    public List<PaperTrainSecondAbilityBean> showLevelList =new ArrayList<>();

    /**
     * 是否显示线
    */
    public boolean showLine=true;

    @Override
    public int getLevel() {
        // Level 0 marks this bean as the top of the expandable tree.
        return 0;
    }

    @Override
    public Object clone() {
        PaperTrainFirstAbilityBean abilityBean =null;
        try {
            abilityBean = (PaperTrainFirstAbilityBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return abilityBean;
    }


}
