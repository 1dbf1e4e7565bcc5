/*
 * Holds the wrong-question collection screen data: two daily counters and a PageInfo result.
 * PageInfo carries the paging state and the list of CollectedQuestion rows. The nesting follows
 * the sample JSON: the outer object holds result, and result holds list and navigatepageNums.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongQuestionCollectBean extends BaseBean {

    /**
     * errorCount : 1
     * trueCount : 0
     * result : {"total":17,"list":[{"wrongQuestionListId":345264,"questionId":330766,"difficultyStar":3,"knowledgeName":"石油与天然气资源的安的和合理开发","questionContent":"我们去北京所需要的时间也常常受经济发展、地区整体要求、技术要求等的影响。","sourceName":"为什么要研究时间和时差","wrongTime":"2023-09-17 10:12:00","isCollect":false,"collectId":352273,"source":0,"questionSourceCategory":0,"realFlag":1},{"wrongQuestionListId":345257,"questionId":330648,"difficultyStar":3,"knowledgeName":"陆地水资源的分布","questionContent":"深罐正压粉粮。","sourceName":"西部干旱地区乌鲁木齐","wrongTime":"2023-09-15 22:23:00","isCollect":false,"collectId":0,"source":0,"questionSourceCategory":0}],"pageNum":2,"pageSize":10,"size":10,"startRow":10,"endRow":17,"pages":2,"prePage":1,"nextPage":0,"isFirstPage":false,"isLastPage":true,"hasPreviousPage":true,"hasNextPage":false,"navigatePages":8,"navigateFirstPage":1,"navigateLastPage":2,"navigatepageNums":[1,2]}
     */
    //今日新增错题
    public int errorCount;
    //今日新增正确
    public int trueCount;
    /**
     * The page wrapper for the collected questions. It is null until it is set.
     */
    public PageInfo result;


    /**
     * Paging metadata together with the rows of the current page. In the sample, total 17 and
     * pageSize 10 give pages 2. On pageNum 2, isLastPage is true, hasNextPage is false, nextPage
     * is 0 and prePage is 1.
     */
    public static class PageInfo {
        /**
         * total : 17
         * list : [{"wrongQuestionListId":345264,"questionId":330766,"difficultyStar":3,"knowledgeName":"石油与天然气资源的安的和合理开发","questionContent":"我们去北京所需要的时间也常常受经济发展、地区整体要求、技术要求等的影响。","sourceName":"为什么要研究时间和时差","wrongTime":"2023-09-17 10:12:00","isCollect":false,"collectId":352273,"source":0,"questionSourceCategory":0,"realFlag":1},{"wrongQuestionListId":345257,"questionId":330648,"difficultyStar":3,"knowledgeName":"陆地水资源的分布","questionContent":"深罐正压粉粮。","sourceName":"西部干旱地区乌鲁木齐","wrongTime":"2023-09-15 22:23:00","isCollect":false,"collectId":0,"source":0,"questionSourceCategory":0}]
         * pageNum : 2
         * pageSize : 10
         * size : 10
         * startRow : 10
         * endRow : 17
         * pages : 2
         * prePage : 1
         * nextPage : 0
         * isFirstPage : false
         * isLastPage : true
         * hasPreviousPage : true
         * hasNextPage : false
         * navigatePages : 8
         * navigateFirstPage : 1
         * navigateLastPage : 2
         * navigatepageNums : [1,2]
         */

        public int total;
        /**
         * Pages are numbered from 1 in the sample: navigateFirstPage is 1 and navigateLastPage is
         * 2.
         */
        public int pageNum;
        public int pageSize;
        public int size;
        /**
         * Row bounds of this page over the whole result. The sample's page 2 gives startRow 10 and
         * endRow 17 with total 17.
         */
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        /**
         * Set to 0 in the sample when there is no next page, so 0 marks that there is none.
         */
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        /**
         * The rows of this page. The sample page holds two of them.
         */
        public List<CollectedQuestion> list;
        /**
         * Page numbers for a navigator. The sample lists 1 and 2, which covers navigateFirstPage
         * through navigateLastPage.
         */
        public List<Integer> navigatepageNums;

        /**
         * One collected wrong question: ids, difficulty, knowledge and source names, content,
         * collect state and flags.
         */
        public static class CollectedQuestion {
            /**
             * wrongQuestionListId : 345264
             * questionId : 330766
             * difficultyStar : 3
             * knowledgeName : 石油与天然气资源的安的和合理开发
             * questionContent : 我们去北京所需要的时间也常常受经济发展、地区整体要求、技术要求等的影响。
             * sourceName : 为什么要研究时间和时差
             * wrongTime : 2023-09-17 10:12:00
             * isCollect : false
             * collectId : 352273
             * source : 0
             * questionSourceCategory : 0
             * realFlag : 1
             */

            public int wrongQuestionListId;
            public int questionId;
            public int difficultyStar;
            public String knowledgeName;
            public String questionContent;
            public String sourceName;
            public boolean isCollect;
            /**
             * In the sample, one row has isCollect false with collectId 352273 and another has
             * collectId 0. Read the two fields separately.
             */
            public int collectId;
            public int source;
            public int questionSourceCategory;
            /**
             * Boxed, so it can be null. The sample's second row has no realFlag, unlike the first.
             */
            public Integer realFlag;
            //列表不给
            public int abilityCode;
            //列表不给
            public boolean trueOrFalseCorrect;
        }
    }
}
