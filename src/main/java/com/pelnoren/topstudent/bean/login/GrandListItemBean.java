/*
 * Models a grade list grouped by school level. Each level holds its grades, and each grade holds
 * its semesters as text and value pairs.
 */
package com.pelnoren.topstudent.bean.login;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * 年级列表数据
 */
public class GrandListItemBean extends BaseBean {

    public String schoolLevel;
    public List<GradeBean2> gradesList;

    public static class GradeBean2 {

        public String name;
        /**
         * Boxed Integer, so a missing id stays null rather than becoming 0.
         */
        public Integer gradeId;
        public List<SemesterBean> semesterList;

        public static class SemesterBean {

            public String text;
            public Integer value;

        }
    }
}
