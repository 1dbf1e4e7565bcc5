/*
 * Holds ranking data: one RankingItem kept apart in rankingVO, plus the full rankingList. Each
 * item carries student info, a view count text, answered and correct counts, a rate string and a
 * nullable rank.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongTopicBookRankBean extends BaseBean {

    /**
     * A single item held apart from rankingList. It is null until it is set.
     */
    public RankingItem rankingVO;
    public List<RankingItem> rankingList;

    public static class RankingItem {
        /**
         * sex : 男
         * watchCount : 浏览量＜5人
         * isShow : true
         * rank : 0
         * correctRate : 3.33%
         * correctNum : 1
         * answeredNum : 30
         * 排名，null显示未上榜，0显示未达到上榜条件，否则显示真实排名
         */
        public int stuId;
        public String stuName;
        public String sex;
        public String stuAvatar;
        public String watchCount;
        public boolean isShow;
        public int answeredNum;
        /**
         * A display string that includes the percent sign. In the sample, correctNum 1 out of
         * answeredNum 30 shows as 3.33%.
         */
        public String correctRate;
        public Integer rank;
        public int correctNum;
    }
}
