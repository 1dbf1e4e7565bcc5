/*
 * Option lists for filtering small classes; all three use the shared FilterBeanCommon item type.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;
import java.util.List;

//小班课筛选项 年级-年级，周几-weekDay，学科-科目
public class InClassSubscribeBean implements Serializable {

    public List<FilterBeanCommon> gradeList;
    public List<FilterBeanCommon> weekDayList;
    public List<FilterBeanCommon> subjectList;
}
