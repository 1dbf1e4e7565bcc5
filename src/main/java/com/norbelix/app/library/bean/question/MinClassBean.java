/*
 * Describes one short lesson video with its knowledge point, pricing, playback position and time
 * limits, plus local selection and play state.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

public class MinClassBean extends BaseBean {
    /**
     * Prices mix types: videoPrice is a double while buyCountPrice and buyRate are floats, so
     * comparisons between them widen the float.
     */
    public double videoPrice;//	视频价格（缓存时）
    public String videoDescribe;//视频简介
    public int treeId;//知识点id
    public int pos;
    public boolean select;
    public int playState;
    /**
     * Playback times are longs here, while startPlaybackTime is a string, so each must be
     * converted before they are combined.
     */
    public long timeEnd;//播放结束时间
    public long timeStart;//播放开始时间
    public int videoView;//点播次数
    public String creatTime;
    public int duration;//时长
    public int type;
    public String creator;
    public int videoType;//	视频类型（缓存时）
    public int playbackProgress;

    public String startPlaybackTime;//	开始播放时间
    public int flag;
    public int id;
    public String videoName;
    public String gradeName;
    public int freeDuration;
    public int rewardStatus;//限时训练是否开启悬赏，0-不开启；1-开启
    public int index;//现在表示加锁方式：1-智能锁；2-手动锁
    public String videoUrl;
    public int creatorId;
    public int gradeId;
    public int knowledgeId;
    public int curProgress;
    public int status;//视频状态
    public String limitStartTime;//限时开始时间
    public String limitEndTime;//限时结束时间

    /**
     * Each limit time exists both as a raw string and as a text variant.
     */
    public String limitStartTimeText;//限时开始时间
    public String limitEndTimeText;//限时结束时间
    public int buyCount;
    public float buyCountPrice;
    public float buyRate;
    public String knowledgeName;
    public String coverUrl;
}
