/*
 * Holds one subject filter option list, using the shared filter item type.
 */
package com.pelnoren.topstudent.bean.my_practice;

import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;

import java.util.List;

public class PracticeSubjectFilterBean {

    /**
     * subjectList    科目筛选列表
     */
    public List<FilterBeanCommon> subjectList;
}
