package com.pelnoren.topstudent.login;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.bean.login.LocationBean;
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporary (P06): the profile steps after the address, with the address set directly. Removed before the report. */
@RunWith(RobolectricTestRunner.class)
public class ScratchP06Test {
    @Test
    public void rest() throws Exception {
        MySteps.freshInstall();
        AppRun app = new AppRun();
        try {
            app.startAtHome();
            MySteps.smsLogin(app, "13900139000");
            app.tap("立刻前往");
            app.tap("我是家长");
            app.type("et_name", "王小华");
            app.tap("mImgGirl");
            app.tap("mChooseGrand");
            app.tap("tv_finish");
            PerfectStudentInfoActivity a = (PerfectStudentInfoActivity) app.current();
            java.lang.reflect.Field f = PerfectStudentInfoActivity.class.getDeclaredField("perfectStuInfoBean");
            f.setAccessible(true);
            Object bean = f.get(a);
            LocationBean loc = new LocationBean(); loc.province = "北京市"; loc.city = "北京市"; loc.district = "东城区";
            bean.getClass().getField("registrationLogVO").set(bean, loc);
            java.lang.reflect.Field vm = PerfectStudentInfoActivity.class.getDeclaredField("viewModel");
            vm.setAccessible(true);
            Object m = vm.get(a);
            m.getClass().getField("isLocationSuccess").set(m, true);
            ((androidx.lifecycle.MutableLiveData) m.getClass().getField("PerfectStuInfoBean").get(m)).setValue(bean);
            app.settle();
            System.out.println(app.screen());
            MySteps.scrollTap(app, "mSubmit");
            app.waitFor(1000);
            System.out.println(app.screen());
            app.back();
            System.out.println(app.screen());
            app.tap("首页");
            app.tap("我的");
            System.out.println(app.screen());
        } finally {
            app.close();
            MySteps.freshInstall();
        }
    }
}
