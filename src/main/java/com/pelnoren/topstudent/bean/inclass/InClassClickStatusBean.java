/*
 * Response of two independent booleans, one per classroom size; both are false on a new instance.
 */
package com.pelnoren.topstudent.bean.inclass;

import com.norbelix.app.library.bean.BaseBean;

//学生是否有未点击的小班课
public class InClassClickStatusBean extends BaseBean {

    public boolean existNotClickOfBigClass;// 大教室是否有未点击过的 有就弹窗
    public boolean existNotClickOfSmallClass;// 小教室是否有未点击过的 有就弹弹窗
}
