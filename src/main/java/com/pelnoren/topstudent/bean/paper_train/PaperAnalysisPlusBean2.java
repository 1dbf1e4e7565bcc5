/*
 * Holds a rating page of the analysis: rating, scores, rank, time figures and cheat use, plus a
 * list of test-site rows, each with an isShow flag and a percentage kept as text.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PaperAnalysisPlusBean2 extends BaseBean {

    public int ratingId;
    public String ratingName;
    public String score;
    public int boostScoreNumber;
    public int currentRankNumber;
    public int isShowPrompt;//是否显示作弊次数,0:显示，1：显示
    /*1 为相对流平分提升且超过50名
      2 为绝对提升
      3 为相对流平分提升未超过50名*/
    public int currentRankFast;
    public String pageName;
    public int currentRanking;
    public long timeConsuming;
    public int useCheatsNumber;


    /**
     * Total, boost score and boost rank arrive as strings, unlike the int rank fields above.
     */
    public String totalScore;
    public String boostScore;
    public String boostRank;

    public long currentRankTimeConsuming;//本次 超前多久 作答时间

    public List<RatingTestSiteBean> scoreRatingList;

    public static class RatingTestSiteBean{
        public int isShow;
        public int ratingId;
        public String testSiteName;
        public String testSitePercentage;
    }
}
