/*
 * Holds one page of practice entries with counts of special, timed, submitted and completed
 * practices, reward and new-practice flags, and a next-page flag. Each PracticeItemBean describes
 * one practice: its title, publisher, question and score totals, and timing as both millisecond
 * timestamps and strings. It also holds the class, the subject, and local check and download
 * flags.
 */
package com.pelnoren.topstudent.bean.main;

import java.util.List;

public class PracticeListBean {


    /**
     * page, limit and the Boolean flags are boxed, so they are null when unset, unlike the int
     * counts, which default to 0.
     */
    public Integer page;
    public Integer limit;
    public int specialPracticeNum;
    public int limitTimePracticeNum;
    public int commitPracticeNum;

    public int completePracticeNum;
    public boolean hasReward;
    public Boolean hasNextPage;
    public Boolean hasNewSpecialPractice;

    public Boolean hasNewLimitTimePractice;


    public List<PracticeItemBean> practiceList;


    public static class PracticeItemBean {
        public Integer practiceId;
        public Integer status;//练习状态
        public String practiceTitle;//练习名称
        public String publisher;//出题人（老师）
        public Integer totalQuestionCount;//题目数量
        public String totalScore;//满分分数
        public String gotScore;//已得分数
        public Integer answerQuestionCount;//答题数量
        public int correctRate;//正确率
        public Long startTime;//开始时间（毫秒时间戳）
        public Long endTime;//结束时间（毫秒时间戳）
        public Object completeStatus;
        public String subject;//科目
        public String className;//小班名称
        public String startTimeStr;//开始时间
        public String endTimeStr;//结束时间
        public Double floatTotalScore;//float类型分数
        public boolean isCheck = false;
        public boolean downloadPracticeFlag = false;//是否已下载
        public int classLogDetailId;//练习详情id
        public Integer classId;
        public int rewardStatus;
    }
}
