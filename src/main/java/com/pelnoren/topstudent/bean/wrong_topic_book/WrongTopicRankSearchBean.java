/*
 * Holds four filter lists, star, subject and two grade lists. Each list is made of FilterOption
 * items with a name, code, id and selection flag.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongTopicRankSearchBean extends BaseBean {

    public List<FilterOption> starList;
    public List<FilterOption> subjectList;
    public List<FilterOption> juniorHighSchoolGradeList;
    public List<FilterOption> primarySchoolGradeList;

    public static class FilterOption {
        public String name;
        public int code;
        public int id;
        /**
         * Defaults to false and holds the selection state in the client.
         */
        public boolean isSelected;
    }
}
