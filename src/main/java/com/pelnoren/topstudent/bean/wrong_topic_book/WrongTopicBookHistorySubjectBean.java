/*
 * Holds the list of subjects, each an id and a name, offered for the wrong-book history.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongTopicBookHistorySubjectBean extends BaseBean {


    /**
     * subjectList : [{"subjectId":23,"subjectName":"科学"},{"subjectId":27,"subjectName":"字词"},{"subjectId":14,"subjectName":"体育"},{"subjectId":30,"subjectName":"语法"},{"subjectId":38,"subjectName":"句子"},{"subjectId":42,"subjectName":"词汇"},{"subjectId":45,"subjectName":"阅读"},{"subjectId":39,"subjectName":"写作"},{"subjectId":44,"subjectName":"听力"},{"subjectId":41,"subjectName":"文法"},{"subjectId":16,"subjectName":"艺术"}]
     */

    public List<SubjectInfo> subjectList;

    /**
     * One subject entry. The sample pairs id 23 with its name.
     */
    public static class SubjectInfo {
        /**
         * subjectId : 23
         * subjectName : 科学
         */

        public int subjectId;
        public String subjectName;
    }
}
