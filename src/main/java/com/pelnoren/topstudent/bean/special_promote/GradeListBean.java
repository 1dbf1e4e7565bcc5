/*
 * Describes one grade node of the filter tree, carries its season children, and tells a multi-type
 * list adapter which row layout to use.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class GradeListBean extends BaseBean implements MultiItemEntity {

    /**
     * levelType : grade
     * showName : 年级
     * nodeId : 40
     * treeLevel : 1
     * classId : 12
     * showStatus : 1
     */

    public String levelType;
    public String showName;
    public int nodeId;
    public int treeLevel;
    public int classId;
    public int showStatus;


    public List<SeasonListBean> childNodes;

    /**
     * Returns the mutable type field, so changing type switches the row layout; the values 1 and 2
     * match SearchTreeBean.TYPE_GRADE and TYPE_SEASON.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * 1 年级
     * 2 下学期
     */
    public int type = 1;
}
