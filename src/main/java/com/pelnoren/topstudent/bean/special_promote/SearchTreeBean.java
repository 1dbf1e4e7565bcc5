/*
 * Holds the grade, season and subject lists for the filter tree, plus the item type constants that
 * GradeListBean.type takes.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class SearchTreeBean extends BaseBean {


    /**
     * 年级
     */
    public List<GradeListBean> gradeList;

    /**
     * 年级下对应学期
     */
    public List<SeasonListBean> seasonList;

    /**
     * 科目列表
     */
    public List<SubjectListBean> subjectList;

    /**
     * 类型 年级
     */
    public static final int TYPE_GRADE = 1;

    /**
     * 类型 下学期
     */
    public static final int TYPE_SEASON = 2;

}
