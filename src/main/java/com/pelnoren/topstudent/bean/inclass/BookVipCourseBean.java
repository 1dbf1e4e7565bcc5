package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

//vip课程预约，获取vip课程信息
public class BookVipCourseBean implements Serializable {

    /**
     * All three flags are false on construction until the response sets them.
     */
    public boolean firstBook;//是否是第一次预约 true
    public boolean bookSuccess;//标记是否预约成功 true
    public boolean canBookExperienceCourse;//  是否可以预约体验课 false

    public VipBaseInfoBean vipBaseInfo;

    public class VipBaseInfoBean implements Serializable {
        /**
         * Only the codes 1, 2 and 3 are listed; courseTypeName holds the matching label.
         */
        public int courseType;//课程类型(1:在线课程,2:空中课教,3:视频课程) 1
        public String courseTypeName;//课程类型的中文描述	String
        public int gradeId;//年级id 12
        public String gradeName;//年级
    }

}
