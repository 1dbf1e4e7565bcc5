/*
 * Holds the wrong-question home screen data: summary counts for a subject, one page of
 * QuestionItem rows, and SourceGroup entries that offer further searches by source and date range.
 * hasNextPage tells whether more rows follow.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongQuestionHomeBean extends BaseBean {

    /**
     * hasNextPage : false
     * newWrongQuestionNum : 0
     * totalQuestionNum : 4
     * subjectId : 23
     * correctQuestionNum : 0
     * remainQuestionNum : 4
     * collectQuestionNum : 0
     * questionList : [{"questionId":221204,"source":3,"difficultyStar":5,"knowledgeName":"以闽南话为例，谈地域文化的特点","questionContent":"五、如何认识中国新疆的地域文化特征？（6分）","sourceName":"200-2倍速测试导入1-9","isCollected":false,"wrongTime":"2023-09-16 10:34:00","moduleList":[]},{"questionId":221052,"source":3,"difficultyStar":5,"knowledgeName":"依据具体案例，运用相关学科知识，简要说明地域文化形成的主要原因","questionContent":"四、根据图14以闽南文化为例，指出该地域文化的特征以及对当地产生的地理意义。（10分）","sourceName":"200-2倍速测试导入1-9","isCollected":false,"wrongTime":"2023-09-16 10:34:00","moduleList":[]},{"questionId":220920,"source":3,"difficultyStar":5,"knowledgeName":"闽南文化特征","questionContent":"三、请你根据图14说出我国建国初期的外交方针。（4分）","sourceName":"200-2倍速测试导入1-9","isCollected":false,"wrongTime":"2023-09-16 10:34:00","moduleList":[]},{"questionId":220992,"source":3,"difficultyStar":5,"knowledgeName":"闽南文化的形成原因","questionContent":"二、阅读材料三成西北工厂等地位图，回答问题。（8分）","sourceName":"200-2倍速测试导入1-9","isCollected":false,"wrongTime":"2023-09-16 10:34:00","moduleList":[]}]
     * nextSearchList : [{"name":"考试","source":1,"startWrongTime":"","endWrongTime":"2023-09-15","showStartWrongTime":"2023.09","showEndWrongTime":"2023.09","totalQuestionCount":0},{"name":"本周","source":2,"startWrongTime":"2023-09-11","endWrongTime":"2023-09-17","showStartWrongTime":"2023.09","showEndWrongTime":"2023.09","totalQuestionCount":0}]
     */

    public boolean hasNextPage;
    //今日错题
    public int newWrongQuestionNum;
    /**
     * In the sample, totalQuestionNum is 4, correctQuestionNum 0 and remainQuestionNum 4. Each
     * count is sent as its own field.
     */
    public int totalQuestionNum;
    /**
     * A long, while other beans in this package keep subjectId as an int.
     */
    public long subjectId;
    public int correctQuestionNum;
    public int remainQuestionNum;
    public int collectQuestionNum;
    public List<QuestionItem> questionList;
    /**
     * Search shortcuts. Each SourceGroup names a source code, a date range and a question count.
     */
    public List<SourceGroup> nextSearchList;

    /**
     * One wrong question in the home list, with its source code, difficulty, knowledge and source
     * names, collect flag and time it was got wrong.
     */
    public static class QuestionItem {
        /**
         * questionId : 221204
         * source : 3
         * difficultyStar : 5
         * knowledgeName : 以闽南话为例，谈地域文化的特点
         * questionContent : 五、如何认识中国新疆的地域文化特征？（6分）
         * sourceName : 200-2倍速测试导入1-9
         * isCollected : false
         * wrongTime : 2023-09-16 10:34:00
         * moduleList : []
         */

        public int questionId;
        public int source;
        public int difficultyStar;
        public String knowledgeName;
        public String questionContent;
        public String sourceName;
        public boolean isCollected;
        public String wrongTime;
        /**
         * Untyped, and empty in every sample row.
         */
        public List<?> moduleList;
        /**
         * Not in the sample. The long stays 0 and the boxed fields stay null unless they are set.
         */
        public long questionCollectionId;
        public Integer collectId;
        public Integer realTag;
    }


    /**
     * One search group. endWrongTime uses the year-month-day form and the show fields use a
     * year.month form for display.
     */
    public static class SourceGroup {

        /**
         * name : 考试
         * source : 1
         * startWrongTime :
         * endWrongTime : 2023-09-15
         * showStartWrongTime : 2023.09
         * showEndWrongTime : 2023.09
         * totalQuestionCount : 0
         */

        public String name;
        public int source;
        public String startWrongTime;
        public String endWrongTime;
        public String showStartWrongTime;
        public String showEndWrongTime;
        public int totalQuestionCount;
    }
}
