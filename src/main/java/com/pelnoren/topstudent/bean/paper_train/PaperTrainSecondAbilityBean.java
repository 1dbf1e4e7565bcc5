package com.pelnoren.topstudent.bean.paper_train;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.papertrain.AbilityExpandAdapter;

import java.io.Serializable;

/**
 * 考点bean
 */

public class PaperTrainSecondAbilityBean implements MultiItemEntity, Serializable,Cloneable {


    /**
     * itemType 用于第二级子项的
     */
    @Override
    public int getItemType() {
        // TYPE_CHILD pairs with the TYPE_PARENT of PaperTrainFirstAbilityBean. A new value would need its own
        // layout.
        return AbilityExpandAdapter.TYPE_CHILD;
    }

    /**
     * 记录点击子项的位置，用于第一级标题显示考点数，     expandCount 代表第二级显示最大考点数
     */

    public int pos;
    public int expandCount;
    public boolean showExpand;
    //点击展开后，用于显示
    public boolean expanded;//false  关闭时显示， true 展开时显示
    public boolean isEnd;//false  当不是最后一条为显示线  true ,最后一条不显示线

    /**
     * 题目考点id abilityName abilityScoreRate
     * 题目考点名称 testSiteId testSiteName  testSitePercentage
     */

    public long testSiteId;
    public String abilityName;
    public String testSiteName;
    public int testSitePercentage;
    /**
     * losePoint is a String here but an int in PaperAnalysisPlusBean1.
     */
    public String losePoint;//丢分

    @Override
    public Object clone() {
        PaperTrainSecondAbilityBean secondAbilityBean =null;
        try {
            secondAbilityBean = (PaperTrainSecondAbilityBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return secondAbilityBean;
    }
}
