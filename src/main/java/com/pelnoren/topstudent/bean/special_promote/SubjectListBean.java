/*
 * Describes one subject node of the filter tree; childNodes is a wildcard list, so items read from
 * it are typed only as Object.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class SubjectListBean extends BaseBean {

    /**
     * childNodes : []
     * levelType : subject
     * showName : 数学
     * nodeId : 43
     * classId : 13
     * treeLevel : 1
     * showStatus : 2
     */

    public int classId;
    public String levelType;
    public String showName;
    public int nodeId;
    public int treeLevel;
    public int showStatus;
    public List<?> childNodes;

}
