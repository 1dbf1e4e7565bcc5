/*
 * Holds two filter option lists, for practice status and practice type, built from the shared
 * filter item type.
 */
package com.pelnoren.topstudent.bean.my_practice;

import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;

import java.util.List;

public class PracticeStatusTypeFilterBean {

    /**
     * practiceStatusList    练习状态筛选列表
     * practiceTypeList    练习类型筛选列表
     */
    public List<FilterBeanCommon> practiceStatusList;
    public List<FilterBeanCommon> practiceTypeList;

}
