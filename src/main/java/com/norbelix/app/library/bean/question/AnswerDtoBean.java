/*
 * Records one question's answer state: up to three answer strings, pictures, a result code and
 * ids, plus local-only timing, marks and explanation videos.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class AnswerDtoBean extends BaseBean {
    public String answer;
    public String answer2;
    public String answer3;
    public String pictures;
    public String answerStr;
    /**
     * Starting at 2 means a bean that is never graded is left out of AnswerCardBean's correct,
     * error and finish counts.
     */
    public int results = 2;//答题结果：0正确，1错误，2未答
    public int logId;//答题记录详情id
    public int questionId;

    public int stuId;//独立于后台接口数据的本地数据，模拟考需要
    public long timeConsuming;//独立于后台接口数据的本地数据，试题作答消耗时间：毫秒
    public String marks;//独立于后台接口数据的本地数据，试浮空填空题批改后的分数和批语：模拟考需要
    public List<VideoDetailVosBean> videoList; //独立于后台接口数据的本地数据，试题讲解视频：模拟考需要
}
