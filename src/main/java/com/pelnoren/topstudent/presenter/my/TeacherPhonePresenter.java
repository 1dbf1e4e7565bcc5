/*
 * Carries out verifyTeacherPhone by calling ClassRequests.loadClasses with the given view, so
 * results go to that view and nothing is stored here; the Context constructor only records the
 * context.
 */
package com.pelnoren.topstudent.presenter.my;

import android.content.Context;

import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.api2.ClassRequests;

public class TeacherPhonePresenter extends BasePresenter
{
    public TeacherPhonePresenter()
    {

    }

    public TeacherPhonePresenter(Context context)
    {
        this.context = context;
    }

    /**
     * 验证教师手机号
     */
    public void verifyTeacherPhone(BaseView view)
    {
        ClassRequests.loadClasses(view);
    }
}
