/*
 * Callback reporting a chosen class together with the student it belongs to.
 */
package com.pelnoren.topstudent.listener;

import com.pelnoren.topstudent.bean.main.ClassBean;
import com.pelnoren.topstudent.bean.main.StudentBean;

public interface StudentClassListener {
    void onClassSelected(StudentBean studentBean, ClassBean classBean);
}
