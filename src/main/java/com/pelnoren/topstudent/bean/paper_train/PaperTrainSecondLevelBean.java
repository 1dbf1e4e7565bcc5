package com.pelnoren.topstudent.bean.paper_train;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.papertrain.PaperTrainExpandAdapter;

import java.io.Serializable;

public class PaperTrainSecondLevelBean implements MultiItemEntity, Serializable,Cloneable {


    /**
     * itemType 用于第二级子项的
     */
    @Override
    public int getItemType() {
        // TYPE_CHILD pairs with the TYPE_PARENT of PaperTrainFirstLevelBean.
        return PaperTrainExpandAdapter.TYPE_CHILD;
    }


    /**
     * 记录点击子项的位置，用于第一级标题显示展开的二级条数
     */

    public int expandCount;
    public boolean showExpand;
    //点击展开后，用于显示
    public boolean expanded;//false  关闭时显示， true 展开时显示
    public boolean isEnd;//false  当不是最后一条为显示线  true ,最后一条不显示线

    /**
     * status等于1 为空心 先判断
     * lockStatus 1 为锁，0非锁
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

}
