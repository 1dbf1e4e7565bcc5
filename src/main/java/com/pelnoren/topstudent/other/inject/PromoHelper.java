package com.pelnoren.topstudent.other.inject;

import android.content.Context;

import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广统计：切换学生后把当前学生的学校、年级、班级、学生 id 作为友盟自定义事件上报
 */
public class PromoHelper {

    public static final String EVENT_STUDENT_DATA = "student_data";

    public static void sendStudentData(Context context) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (context == null || student == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("stuId", String.valueOf(student.stuId));
        data.put("schoolId", String.valueOf(student.schoolId));
        data.put("gradeId", String.valueOf(student.gradeId));
        data.put("classId", String.valueOf(student.classId));
        MobclickAgent.onEvent(context, EVENT_STUDENT_DATA, data);
    }
}
