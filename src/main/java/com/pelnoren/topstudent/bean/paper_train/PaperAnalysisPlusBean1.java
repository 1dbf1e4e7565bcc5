/*
 * Holds one page of a paper analysis: rating, score and average as text, the student's name and
 * region, ranking counts, and a list of test-site entries with percentage and lost points.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PaperAnalysisPlusBean1 extends BaseBean {

    public String pageName;
    public String ratingName;
    public String score;
    public String averageScore;
    public String stuName;
    public String provinceName;
    public String cityName;
    public int ratingId;
    public int examRanking;
    public int beyondNumber;
    public int examRankingercentage;
    public int scoreCompared;
    public String referenceNumber;

    public List<PaperAnalysisTestSiteBean> paperTypeList;

    public static class PaperAnalysisTestSiteBean{
        public String testSiteId;
        public String testSiteName;
        public int testSitePercentage;
        public int losePoint;//丢分
    }
}
