/*
 * Holds a latest mock-exam summary: two question counts plus a list of the VideoItemBean rows
 * defined in LastExamDetailBean.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * @desc 最近一次模拟考试做的题数和视频列表
 */

public class LastTreeVideoBean extends BaseBean {

    public int practiceTotal;  //做题数量
    public int answerTotal;    //答对题数量
    public List<LastExamDetailBean.VideoItemBean> videoList; //视频列表
}
