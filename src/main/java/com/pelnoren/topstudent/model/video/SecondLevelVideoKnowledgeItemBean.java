/*
 * Carries one second-level video entry: the names that label it, the video's address and cover,
 * practice and other counts, playback position and the row kind for a multi-item list. Every
 * member is a plain field with a getter and setter, so nothing is validated or derived. Lists of
 * these beans are saved to the cache table as Gson JSON, which reads and writes them by field
 * name, so renaming a field makes rows already cached read back with that field left at its
 * default.
 */
package com.pelnoren.topstudent.model.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.BaseBean;

public class SecondLevelVideoKnowledgeItemBean extends BaseBean implements MultiItemEntity {
    private String subjectName;
    private String abilityName;
    private String difficultyName;
    private String levelName;

    /**
     * A separate value from playbackProgress below; neither setter touches the other.
     */
    private int progress;
    private String videoName;
    private String videoAlias;
    private String videoUrl;
    private String coverUrl;
    private int videoId;

    /**
     * treeId and stuId are ints, unlike the String id of the first-level bean.
     */
    private int treeId;
    private int stuId;
    private int videoType;

    private int practiceNum;
    private int donePracticeNum;
    private int virtualGoodNum;
    /**
     * Kept apart from virtualGoodNum: setting either one leaves the other unchanged, so callers
     * that show the text must update both.
     */
    private String virtualGoodNumStr;

    /**
     * Gson stores this under the field name isNew, while the accessors are isNew and setNew.
     */
    private boolean isNew;

    private int playbackProgress;
    private String playbackProgressStr;


    /**
     * Like the other Str fields, this text is not derived from videoTime; each is set on its own.
     */
    private String videoTimeStr;
    private int videoTime;
    /**
     * Nothing here keeps this in step with the item's place in a list; whoever fills the list sets
     * it.
     */
    private int position;
    /**
     * Read through getItemType by the multi-item adapter; it is 0 until setItemType runs, so code
     * building the list must set it to select the row layout.
     */
    private int itemType;

    public String getAbilityName() {
        return abilityName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDifficultyName() {
        return difficultyName;
    }

    public int getDonePracticeNum() {
        return donePracticeNum;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getPlaybackProgress() {
        return playbackProgress;
    }

    public String getPlaybackProgressStr() {
        return playbackProgressStr;
    }

    public int getPosition() {
        return position;
    }

    public int getPracticeNum() {
        return practiceNum;
    }

    public int getProgress() {
        return progress;
    }

    public int getStuId() {
        return stuId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTreeId() {
        return treeId;
    }

    public String getVideoAlias() {
        return videoAlias;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getVideoTimeStr() {
        return videoTimeStr;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVirtualGoodNum() {
        return virtualGoodNum;
    }

    public String getVirtualGoodNumStr() {
        return virtualGoodNumStr;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public void setDonePracticeNum(int donePracticeNum) {
        this.donePracticeNum = donePracticeNum;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPlaybackProgress(int playbackProgress) {
        this.playbackProgress = playbackProgress;
    }

    public void setPlaybackProgressStr(String playbackProgressStr) {
        this.playbackProgressStr = playbackProgressStr;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPracticeNum(int practiceNum) {
        this.practiceNum = practiceNum;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public void setVideoAlias(String videoAlias) {
        this.videoAlias = videoAlias;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoTimeStr(String videoTimeStr) {
        this.videoTimeStr = videoTimeStr;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVirtualGoodNum(int virtualGoodNum) {
        this.virtualGoodNum = virtualGoodNum;
    }

    public void setVirtualGoodNumStr(String virtualGoodNumStr) {
        this.virtualGoodNumStr = virtualGoodNumStr;
    }
}
