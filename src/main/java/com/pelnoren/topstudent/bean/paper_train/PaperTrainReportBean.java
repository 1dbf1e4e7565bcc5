package com.pelnoren.topstudent.bean.paper_train;

import java.util.List;

/**
 * A plain class that neither extends BaseBean nor implements Serializable.
 */
public class PaperTrainReportBean {

    /**
     * practiceType : 0
     * ratingName : S级
     * score : 81
     * totalScore : 100
     * referenceNumber : 4834
     * passingRate : 3
     * passingScore : 77
     * fullMarkNumber : 21
     * fullMarkRate : 0
     * averageScore : 74
     * correctRate : 36
     * comprehensiveRate :
     * timeConsuming : 0
     * scoreCompared : 1
     * timeConsumingCompared : 2
     * score_COMPARED_HIGH : 1
     * score_COMPARED_FLAT : 4
     * score_COMPARED_LOW : 2
     * time_COMPARED_HIGH : 1
     * time_COMPARED_FLAT : 3
     * time_COMPARED_LOW : 4
     * passingScoreDifference : -3.89
     * fullScoreDifference : 17
     * passingNumber : 922
     * unlockStatus : 0
     * unlock_STATUS : 1
     * lock_STATUS: 0,//是否锁定了 0：未锁定 1：已锁定
     * vipConfigOpen: true，  //是否配置付费了，true：配置付费，false：未配置付费
     * vipOpen: true,   //是否开通VIP，true:开通，false:未开通
     * isBigVip: true,   //是否是大会员，true:是大会员，false:不是大会员
     * deepAnalysisOriginalPrice: 50,
     * deepAnalysisVipPrice: 50,
     * deepAnalysisGeneralPrice: 50,
     * deepAnalysisBigVipPrice: 50,
     */

    public int practiceType;//0 在家做 1在学校做
    public int ratingId;
    public String ratingName;
    public String score;
    public String totalScore;
    public String mySorce;
    public int referenceNumber;
    public int passingRate;
    public String passingScore;
    public int fullMarkNumber;
    public int fullMarkRate;
    public String averageScore;
    public int correctRate;
    /**
     * comprehensiveRate is a boxed Integer that is empty in the sample, so it may be null.
     * Unboxing it then throws NullPointerException.
     */
    public Integer comprehensiveRate;
    public long timeConsuming;
    public int scoreCompared;
    public int timeConsumingCompared;
    /**
     * In the sample, scoreCompared is 1, which matches score_COMPARED_HIGH = 1, and
     * timeConsumingCompared is 2, which matches none of the time codes 1, 3 or 4. Compare against
     * these fields rather than fixed numbers.
     */
    public int score_COMPARED_HIGH;
    public int score_COMPARED_FLAT;
    public int score_COMPARED_LOW;
    public int time_COMPARED_HIGH;
    public int time_COMPARED_FLAT;
    public int time_COMPARED_LOW;

    /**
     * Differences are strings that can be negative or fractional, such as -3.89 for
     * passingScoreDifference in the sample. Parse them before comparing.
     */
    public String fullScoreDifference;
    public String passingScoreDifference;

    public int passingNumber;

    /**
     * unlock_STATUS and lock_STATUS match the key names in the sample above, so keep them as they
     * are.
     */
    public int unlockStatus;//0 不是学生做的 1是学生做的
    public int unlock_STATUS;//流平表戳开启
    public int lock_STATUS;//是否锁定了 0：未锁定 1：已锁定
    public int rewardStatus;
    public String stuName;

    public boolean isBigVip;   //是否是大会员，true:是大会员，false:不是大会员
    public boolean vipOpen;   //是否开通VIP，true:开通，false:未开通
    public boolean vipConfigOpen;   //是否配置付费了，true：配置付费，false：未配置付费
    /**
     * Four separate whole-number prices. Nothing here picks which one applies.
     */
    public int deepAnalysisOriginalPrice;
    public int deepAnalysisVipPrice;
    public int deepAnalysisGeneralPrice;
    public int deepAnalysisBigVipPrice;

    /**
     * Both lists stay null until assigned.
     */
    public List<ScoreDistributionBean> scoreDistributionList;
    public List<SpecialAbilityBean> specialAbilityList;

    public static class ScoreDistributionBean {
        public String scoreInterval;
        public int scoreNumber;
        //四个分布字段
        public int first_SCORE_INTERVAL;
        public int second_SCORE_INTERVAL;
        public int third_SCORE_INTERVAL;
        public int fouth_SCORE_INTERVAL;

    }

    //四项指标的数据
    public static class SpecialAbilityBean {
        public String specialAbilityName;//指标名称
        public int specialAbilityRate;//指标达成率
        public int isExist;//==0代表没有 不显示

    }
}
