/*
 * Carries the result of the latest exam: two video lists, the questions with their answer results,
 * answer counts, practice type and reward state. VideoItemBean rows are also used by
 * LastTreeVideoBean. Their trailing fields, such as select, pos and clickSeekBar, are plain
 * mutable state with no logic in this class.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * @desc 最近一次考试的详情
 */

public class LastExamDetailBean extends BaseBean {

    public List<VideoItemBean> baseVideoList;
    public List<VideoItemBean> highVideoList;

    public static class VideoItemBean extends BaseBean {
        public int treeId;
        public String videoName;
        public String videoUrl;
        public int videoType; //1基础视频，2模拟考反拍，3精养视频
        public String abilityName;
        public String levelName;
        public String difficultyName;
        public String subjectName;
        public int playState;
        public int playbackProgress;
        public String videoDurationStr;
        public String playbackProgressStr;
        public String videoAlias; //视频的别名
        public int videoDuration;
        public int virtualGoodNum; //噜噜币
        public String virtualGoodNumStr;
        public String coverUrl;

        public boolean clickSeekBar;
        public int pos;
        public int stuId;
        public boolean select;
        public boolean isGood;
        public int videoId;
        public int rewardStatus;
    }

      public List<PracticeBean> questionInfo;

    /**
     * answerTotal, answerRight and answerWrong are stored as given; nothing here checks that right
     * plus wrong equals the total.
     */
    public int answerTotal;   //实际答题数量
    public int answerRight;    //实际答题正确数量
    public int answerWrong;    //实际答题错误数量

    public int practiceType; // 是否是考点练/知识树基础练习
    public int rewardStatus; //闯关奖励状态 0表示未完成闯关 非0表示有奖励未领取 2表示已领取
}
