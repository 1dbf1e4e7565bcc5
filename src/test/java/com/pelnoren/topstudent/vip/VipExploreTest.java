package com.pelnoren.topstudent.vip;

import com.norbelix.app.library.common.GuideConfig;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.MainMyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipExploreTest {
    static AppRun loggedIn() {
        AppRun app = new AppRun();
        if (!GuideConfig.getInstance().readBoolean("GO_GUIDE", false)) return app.startLoggedIn();
        MainMyFragment.clearAllCache();
        app.launch();
        app.waitFor(4000);
        app.dismissReminder();
        System.out.println("AFTER LAUNCH\n" + app.screen());
        app.tap("我的");
        app.tap("mStuName");
        app.tap("cb_choose");
        app.type("et_phone", "13800138000");
        app.tap("获取验证码");
        app.type("et_verify_code", "666666");
        app.waitFor(1000);
        app.dismissReminder();
        return app;
    }

    static void run(AppRun app, String... steps) {
        for (String s : steps) {
            System.out.println("> " + s);
            try {
                if (s.startsWith("tap ")) app.tap(s.substring(4));
                else if (s.equals("back")) app.back();
                else if (s.startsWith("wait ")) app.waitFor(Long.parseLong(s.substring(5)));
                System.out.println(app.screen());
            } catch (Throwable t) {
                t.printStackTrace(System.out);
                System.out.println(app.screen());
                return;
            }
        }
    }

    @Test
    public void vip() {
        AppRun app = loggedIn();
        try {
            run(app, "tap tv_vip", "tap cbChoose", "tap mtv_open_vip");
            ((android.widget.TextView) app.find("tv_title")).addTextChangedListener(new android.text.TextWatcher() {
                public void beforeTextChanged(CharSequence a, int b, int c, int d) {}
                public void onTextChanged(CharSequence a, int b, int c, int d) { new Throwable("TITLE " + a).printStackTrace(System.out); }
                public void afterTextChanged(android.text.Editable e) {}
            });
            run(app, "tap 确认开通", "wait 500", "tap 我知道了", "tap tv_right", "back", "back",
                    "tap tv_vip", "tap 198", "tap cbChoose", "tap mtv_open_vip", "tap 确认开通", "wait 500");
        } finally {
            app.close();
        }
    }

    @Test
    public void beans() {
        AppRun app = loggedIn();
        try {
            run(app, "tap cl_study_beans", "wait 500", "tap tv_buy", "tap tv_payment_confirm_pay", "wait 1000");
            System.out.println("ORDERS " + app.server.orders());
            reveal(app, "ll_study_beans_alipay");
            run(app, "tap ll_study_beans_alipay", "tap tv_payment_confirm_pay", "wait 3000");
            System.out.println("ORDERS " + app.server.orders());
            run(app, "wait 3000", "tap tv_payment_by_parents", "wait 1000");
            reveal(app, "acet_sendmsg_phone");
            app.type("acet_sendmsg_phone", "13900139000");
            run(app, "tap aciv_sendmsg_send", "wait 500", "tap 已充值", "back", "tap 确定离开");
            System.out.println("ORDERS " + app.server.orders());
        } finally {
            app.close();
        }
    }

    static void reveal(AppRun app, String id) {
        android.app.Activity a = app.current();
        int res = a.getResources().getIdentifier(id, "id", a.getPackageName());
        android.view.View v = a.findViewById(res);
        System.out.println("REVEAL " + id + " " + v);
        if (v != null) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    @Test
    public void history() {
        AppRun app = loggedIn();
        try {
            run(app, "tap cl_my_integral", "tap 500积分", "tap tv_pay", "wait 1000", "back", "tap AI自习", "tap tv_integral_record", "tap 充值记录", "tap 申请退款", "back", "tap 开发票");
        } finally {
            app.close();
        }
    }
}
