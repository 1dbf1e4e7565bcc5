package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongTopicBookHistoryBean extends BaseBean {


    /**
     * totalNum : 51
     * yearList : [{"yearName":"2023年","monthList":[{"monthId":3,"monthName":"03月","questionNum":"同步新学","startTime":"","endTime":""},{"monthId":2,"monthName":"02月","questionNum":"同步新会","startTime":"","endTime":""},{"monthId":1,"monthName":"01月","questionNum":"同步新查","startTime":"","endTime":""}]},{"yearName":"2022年","monthList":[{"monthId":6,"monthName":"06月","questionNum":"二轮查漏补缺8","startTime":"","endTime":""},{"monthId":5,"monthName":"05月","questionNum":"模拟考试3","startTime":"","endTime":""},{"monthId":4,"monthName":"04月","questionNum":"进度预测2","startTime":"","endTime":""}]},{"yearName":"2021年","monthList":[{"monthId":9,"monthName":"09月","questionNum":"二轮新学23","startTime":"","endTime":""},{"monthId":7,"monthName":"07月","questionNum":"二轮巩固15","startTime":"","endTime":""},{"monthId":8,"monthName":"08月","questionNum":"二轮新会9","startTime":"","endTime":""},{"monthId":6,"monthName":"06月","questionNum":"第二次测试1","startTime":"","endTime":""},{"monthId":4,"monthName":"04月","questionNum":"第一次测试1","startTime":"","endTime":""}]}]
     */

    public int totalNum;
    public List<YearGroup> yearList;

    /**
     * One year of history. yearName is display text such as 2023年, not a number.
     */
    public static class YearGroup {
        public String yearName;
        /**
         * Months arrive in server order and are not sorted by monthId; the 2021 sample lists 9, 7,
         * 8, 6, 4.
         */
        public List<MonthGroup> monthList;
        //1强化 2巩固 3新学 4进步 5新会 6拔高 7模考 8摸底 9突破 10培优 11超越 12预测 13真题 14诊糾 15提升 16二轮查漏补缺 17进阶 18查漏补缺 19拾遗补缺 20一轮查漏补缺 50考试中的错题本
        public static class MonthGroup {
            /**
             * 场景id
             * 1强化 2巩固 3新学 4进步 5新会 6拔高 7模考 8摸底 9突破 10培优
             * 11超越 12预测 13真题 14诊糾 15提升 16二轮查漏补缺 17进阶 18查漏补缺 19拾遗补缺 20一轮查漏补缺
             */
            public long monthId;
            public String monthName;
            /**
             * questionNum is text that joins a scene name and a count, e.g. 二轮查漏补缺8, so it cannot
             * be parsed directly as a number.
             */
            public String questionNum;
            /**
             * 开始时间：yyyy-MM-dd
             */
            public String startTime;
            /**
             * 结束时间：yyyy-MM-dd
             */
            public String endTime;
        }
    }
}
