/*
 * Filter options for the class record list, grouped as subjects, class modes and class types.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;
import java.util.List;

//上课记录项其中的筛选项数据
public class InClassStudyFilterBean implements Serializable {

    public List<FilterBeanCommon> subjects;
    public List<FilterBeanCommon> classModes;//[{"name":"大班课","id":1}]
    public List<FilterBeanCommon> classTypes;
}
