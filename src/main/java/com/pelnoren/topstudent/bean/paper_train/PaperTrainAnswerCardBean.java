/*
 * Extends the shared answer card with paper totals: time used, type text, float score, grouped
 * question lists, and the deep-analysis unlock status with its four prices.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.question.AnswerCardBean;

import java.util.List;

public class PaperTrainAnswerCardBean extends AnswerCardBean {


    /**
     * totalTimeConsuming : 4
     * paperType : 基础自测
     */

    public long totalTimeConsuming;
    public String paperType;
    public float paperScore;

    public List<GroupPaperQuestionBean> groupPaperQuestionList;

    public int deepAnalysisUnlockStatus;//0：普通用户零元购 1：普通用户在旧页面 2：未上传答卷进入高报表 3：PC端零元购 4：吃鸡

    public int deepAnalysisOriginalPrice;//原价
    public int deepAnalysisVipPrice;//VIP价
    public int deepAnalysisGeneralPrice;//普通交费价
    public int deepAnalysisBigVipPrice;//大VIP价格
}
