/*
 * Holds one question's record: question and tree ids, student id, solution video and answer
 * result.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * @desc 题目信息
 */
public class PracticeBean extends BaseBean {

    public int questionId;
    public int treeId;
    public int stuId;
    public int pos; //是否练过该题
    public String resolutionProcess; //题目解析视频
    public int answerResults; //答题情况
}
