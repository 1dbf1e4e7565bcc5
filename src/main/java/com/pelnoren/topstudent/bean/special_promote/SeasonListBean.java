/*
 * Describes one season node of the filter tree, plus a private selected flag, false by default,
 * that changes only through setSelected.
 */
package com.pelnoren.topstudent.bean.special_promote;

public class SeasonListBean {
    /**
     * levelType : season
     * showName : 上学期
     * nodeId : 41
     * treeLevel : 2
     * classId : 12
     * showStatus : 1
     */

    public String levelType;
    public String showName;
    public int nodeId;
    public int treeLevel;
    public int classId;

    public int showStatus;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private boolean selected;
}
