/*
 * Describes one timed training paper and one student's result for it, from class and creator
 * details to score, rank, counts and status.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

public class LimitTimeTrainBean extends BaseBean {
    public int id;
    public int classId;
    public int classLogDetailId;
    public String creator;//创建人姓名
    public int creatorId;
    public String classNames;//适合班级
    public String className;
    public int classRank;//成绩排名
    public int classesCounts;//参考班级数
    public int correctCounts;//答对个数
    public String details;//个人成绩
    public String employ;
    public int gradeId;//参考年级id
    public String gradeName;//	参考年级
    /**
     * marks is a double and multiScore a float, so fractional scores and bonuses keep their
     * decimals.
     */
    public double marks;//	分数
    public float multiScore;//	加时奖励
    public String name;//试卷标题
    public int questionCounts;//试题总数量
    public String realName;//试卷创建人姓名
    public String releaseTime;//发布时间
    public String releaseTimeText;//发布时间
    public int schoolId;
    public int specialId;
    public String specialName;
    public int specialPracticeClassesLogId;
    //作业状态；1-未开始；2-进行中；3-超时未完成；4-待批改；5-已批改；6-已讲评；7批改中
    public int status;
    public int stuId;//学生id
    public String stuName;//学生姓名
    public String subjectName;//参考科目
    public int subjectId;
    public String teachingName;//适合年级
    public int timeConsuming;//用时
    public int ifPictures;//是否包含图片；0-无图；1-替换；2-不替换
    public int numbers;//份数
    public long taskTime;//任务时间
    /**
     * Times come both as raw values and as ready-made text, e.g. createTime with createTimeText,
     * while endTime and endTimeText are both strings.
     */
    public long createTime;
    public long updateTime;
    public String createTimeText;
    public String endTime;
    /**
     * limitTime and limitTimeId are plain ints, so an absent value reads as 0.
     */
    public int limitTime;
    public String endTimeText;
    public int limitTimeId;
    public float currectRate;
    public boolean isTask;//是否是小助手布置，true为小助手布置，false为班级试卷
    public boolean downloadPracticeFlag = false;//独立于后台接口数据的本地数据，针对于预览试卷，是否显示下载按钮，默认false，untoken预览在true
}
