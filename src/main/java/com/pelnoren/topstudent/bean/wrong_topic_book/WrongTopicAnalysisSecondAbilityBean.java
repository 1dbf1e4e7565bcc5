/*
 * Holds one test site under an ability group, with its name, ids, a position flag and expand state
 * fields. It is the child row of the analysis adapter, so getItemType returns TYPE_CHILD.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.adapter.wrongtopic.WrongTopicAnalysisAdapter;

import java.io.Serializable;

public class WrongTopicAnalysisSecondAbilityBean implements MultiItemEntity, Serializable,Cloneable {
    /**
     * testSiteName : 会用指南针判定方向(期末)
     * testSiteId : 133
     * wrongQuestionId : 18
     * pos : 3
     */

    public String testSiteName;
    /**
     * Both ids are longs, while the sample values are small integers.
     */
    public long testSiteId;
    public long wrongQuestionId;
    /**
     * 0 不点击，1点击
     */
    public int pos;

    public String abilityName;

    /**
     * These fields do not appear in the sample. They default to false or 0.
     */
    public boolean expanded;

    public boolean isEnd;

    public int expandCount;

    public boolean showExpand;

    @Override
    public int getItemType() {
        return WrongTopicAnalysisAdapter.TYPE_CHILD;
    }

    /**
     * A shallow copy through Object.clone. On CloneNotSupportedException the result is null.
     */
    @Override
    public Object clone() {
        WrongTopicAnalysisSecondAbilityBean temp = null;
        try {
            temp = (WrongTopicAnalysisSecondAbilityBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return temp;
    }
}
