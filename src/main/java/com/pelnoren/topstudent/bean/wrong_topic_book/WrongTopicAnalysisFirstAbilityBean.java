/*
 * Holds one ability group for the wrong-question analysis list. It has a correct rate, a name and
 * a list of WrongTopicAnalysisSecondAbilityBean children. It acts as the parent row of an
 * expandable adapter: getItemType returns TYPE_PARENT and getLevel returns 0, while each child row
 * reports TYPE_CHILD.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.view.adapter.wrongtopic.WrongTopicAnalysisAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WrongTopicAnalysisFirstAbilityBean extends AbstractExpandableItem<WrongTopicAnalysisSecondAbilityBean> implements MultiItemEntity, Serializable, Cloneable {


    /**
     * abilityCorrectRate : 38
     * abilityName : 工具使用
     * testSiteList : [{"testSiteName":"会用指南针判定方向(期末)","testSiteId":133,"wrongQuestionId":18,"pos":3},{"testSiteName":"能指出我国人口分布特点及原因(期末)","testSiteId":72,"wrongQuestionId":236,"pos":2},{"testSiteName":"会用指南针辨别方向(4月期中)","testSiteId":50,"wrongQuestionId":408,"pos":7},{"testSiteName":"了解中国版图形状特点(会看图例)（12月考）","testSiteId":39,"wrongQuestionId":1202,"pos":7},{"testSiteName":"能列举我国主要的邻国(12月考)","testSiteId":38,"wrongQuestionId":1180,"pos":8},{"testSiteName":"了解中国的疆域形状特点，认识我国疆域的广阔（会看图例）（期末）","testSiteId":21,"wrongQuestionId":162,"pos":5},{"testSiteName":"能指出我国主要的界山、界河及界阴性位置","testSiteId":12,"wrongQuestionId":33,"pos":3},{"testSiteName":"会用七色表示出我国的行政区域（期末）","testSiteId":107,"wrongQuestionId":247,"pos":0},{"testSiteName":"能说出我国有哪些邻国","testSiteId":10,"wrongQuestionId":31,"pos":2},{"testSiteName":"知道我国与哪些国家接壤（12月考）","testSiteId":3,"wrongQuestionId":1157,"pos":4}]
     */

    public int abilityCorrectRate;
    public String abilityName;
    /**
     * The child test-site rows as they come in the data.
     */
    public List<WrongTopicAnalysisSecondAbilityBean> testSiteList;
    /**
     * Starts as an empty list, so it is not null on a new object.
     */
    public List<WrongTopicAnalysisSecondAbilityBean> showLevelList = new ArrayList<>();
    /**
     * Defaults to true. The sample data sends it as true for each group too.
     */
    public boolean showLine = true;

    /**
     * Copies through Object.clone, which is shallow: the copy shares testSiteList and
     * showLevelList with the original. If CloneNotSupportedException were thrown, the method
     * returns null.
     */
    @Override
    public Object clone() {
        WrongTopicAnalysisFirstAbilityBean temp = null;
        try {
            temp = (WrongTopicAnalysisFirstAbilityBean) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return temp;
    }

    @Override
    public int getItemType() {
        return WrongTopicAnalysisAdapter.TYPE_PARENT;
    }

    /**
     * Level 0 places this group at the top of the expandable tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }

}
