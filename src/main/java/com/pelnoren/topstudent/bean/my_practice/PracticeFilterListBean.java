/*
 * Groups three filter option lists, for subject, grade and star, all of one common item type.
 */
package com.pelnoren.topstudent.bean.my_practice;

import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;

import java.util.List;

public class PracticeFilterListBean {

    public List<FilterBeanCommon> subjectList;
    public List<FilterBeanCommon> gradeList;
    public List<FilterBeanCommon> starList;

}
