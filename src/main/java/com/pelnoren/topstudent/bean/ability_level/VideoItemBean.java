/*
 * Data holder for one video entry. It carries ids and names for ability, tree, subject, grade,
 * level and difficulty, plus URLs, duration, playback progress and like count. It declares no
 * methods, so callers set and read every field directly.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class VideoItemBean extends BaseBean {
    /**
     * 能力id
     */
    public int abilityId;
    /**
     * 能力名称
     */
    public String abilityName;
    public int chargeType;
    /**
     * 点击了进度条
     */
    public boolean clickSeekBar;
    public String coverUrl;
    public String description;
    /**
     * 难度id
     */
    public int difficultyId;
    /**
     * 难度名称
     */
    public String difficultyName;
    /**
     * 年级id
     */
    public int gradeId;
    /**
     * 年级名称
     */
    public String gradeName;
    public boolean isGood;
    /**
     * 等级id
     */
    public int levelId;
    /**
     * 等级名称
     */
    public String levelName;
    /**
     * 播放进度
     */
    public int playbackProgress;
    /**
     * Nothing here keeps this text in step with playbackProgress, and the same holds for
     * videoDurationStr and videoGoodNumStr. Callers that set a number must update its String form
     * too.
     */
    public String playbackProgressStr;
    /**
     * 科目id
     */
    public int subjectId;
    /**
     * 科目名称
     */
    public String subjectName;
    /**
     * 能力树id
     */
    public int treeId;
    /**
     * 视频类型
     */
    public int type;
    /**
     * 视频时长
     */
    public int videoDuration;
    public String videoDurationStr;
    /**
     * 点赞数
     */
    public int videoGoodNum;
    public String videoGoodNumStr;
    /**
     * 视频id
     */
    public int videoId;
    /**
     * 视频名称
     */
    public String videoName;
    /**
     * 视频编号
     */
    public String videoNo;
    public String videoTag;
    public String videoUrl;
}
