/*
 * Carries one video's metadata, playback position, like state and charge settings, plus three
 * private view fields for selection, play state and list index. setPlayState returns the value it
 * stores, so a caller can set the state and use it in one expression.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 视频数据
 */
public class VideoInfoBean extends BaseBean {

    /**
     * 状态：1正常，2禁用，3已删除 '
     */
    public int flag;
    /**
     * 主键
     */

    public int id;
    // 课程配置ID'
    public int treeId;
    // 视频名字'
    public String videoName;
    // 视频总时长'
    public int videoTime;
    // 视频地址'
    public String videoUrl;
    // 视频封面'
    public String coverUrl;
    // 点赞数量'
    public int videoGoodNum;
    // 点赞数量展示'
    public String videoGoodNumStr;
    // 是否点赞'
    public boolean isGood;
    // 上次播放时间点'
    public long playbackProgress;
    // 开始播放时间'
    public String startPlaybackTime;
    // 录播开始时间'
    public long timeStart;
    // 录播结束时间'
    public long timeEnd;
    public String recordTime;

    public int practiceId;

    // 收费截止范围:1所有权限,2章节权限,3课程权限
    public int chargeType;

    // 1：必做题；2：补充题；
    public int practiceType;

    // 知识点奖励领取状态: 1未领取, 2已领取'
    public int rewardStatus;

    //视频是否被选择，因为双张显示视频时，点击的左右图不区分,都显示选择状态
    private boolean isSelect = false;
    //播放状态
    private int playState;
    //索引位置
    private int pos;

    public int getPlayState() {
        return playState;
    }

    /**
     * Echoes its argument back unchanged; no range check is made on the state value.
     */
    public int setPlayState(int playState) {
        this.playState = playState;
        return playState;
    }

    public int getPos() {
        return pos;
    }

    /**
     * Stores the index with no bounds check; it starts at 0.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
