/*
 * Holds one top-level entry of a video knowledge tree for a list that shows several row kinds: a
 * name, an id, practice counts and a display flag, all set and read through plain accessors with
 * no checks or derived values.
 */
package com.pelnoren.topstudent.model.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.BaseBean;

public class FirstLevelVideoKnowledgeBean extends BaseBean implements MultiItemEntity {

    private String id;
    private String treeName;
    private int practiceNum;
    private int donePracticeNum;
    private int pic;
    private boolean isShowGuide;
    /**
     * Returned by getItemType for the multi-item adapter interface; it starts at 0 and stays so
     * until setItemType is called, so whoever builds the list must set it to pick the row kind.
     */
    private int itemType;
    private int position;

    public int getDonePracticeNum() {
        return donePracticeNum;
    }

    public String getId() {
        return id;
    }

    public void setDonePracticeNum(int donePracticeNum) {
        this.donePracticeNum = donePracticeNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPic() {
        return pic;
    }

    public int getPosition() {
        return position;
    }

    public int getPracticeNum() {
        return practiceNum;
    }

    public String getTreeName() {
        return treeName;
    }

    public boolean isShowGuide() {
        return isShowGuide;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }

    public void setShowGuide(boolean showGuide) {
        isShowGuide = showGuide;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

}
