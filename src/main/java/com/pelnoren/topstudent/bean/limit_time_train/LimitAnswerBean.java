/*
 * Holds one answered question from a timed test: its list position and question number, the test
 * and detail ids, score, knowledge point with its error rate, and any error-correction mini-class
 * videos.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.MinClassBean;

import java.util.List;

public class LimitAnswerBean extends BaseBean {
    public int pos;//当前position
    public int limitId;//考试的id
    public List<MinClassBean> errorCorrectionMinClassList;
    public int logDetailId;//详情id
    public int index;//题号
    public String mark;
    public String knowledge;//知识点
    public String percent;//易错率
    public int treeId;
    public int questionId;
    public int results;
    public int ansType;
    public String questionScore;//分数
    public int hasVideo;
    public int knowledgeId;
}
