package com.pelnoren.topstudent.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Temporary exploration (P06), removed before the report. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static View any(AppRun app, String idOrText) {
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        for (View v : all) if (v.getId() != View.NO_ID && idOrText.equals(name(v))) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(idOrText)) return v;
        return null;
    }
    static String name(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; } }
    static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
    static void reveal(AppRun app, String id) {
        View v = any(app, id);
        if (v == null) throw new AssertionError("none: " + id);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }
    interface Step { void run() throws Exception; }
    static void step(AppRun app, String name, Step s) {
        System.out.println("##### " + name);
        try { s.run(); } catch (Throwable t) { System.out.println("!!!!! " + name + ": " + t); t.printStackTrace(System.out); }
        try { System.out.println(app.screen()); } catch (Throwable t) { System.out.println("screen failed " + t); }
    }
    static void slow() { try { Thread.sleep(600); } catch (InterruptedException e) { } }
    static void my(AppRun app, String id) { MySteps.scrollTap(app, id); app.waitFor(1500); }
    static void home(AppRun app) { for (int i = 0; i < 6 && !(app.current() instanceof MainActivity); i++) app.back(); }

    @Test
    public void passwordAndFind() {
        try { MySteps.freshInstall(); } catch (Exception e) { throw new RuntimeException(e); }
        AppRun app = new AppRun();
        try {
            step(app, "home", app::startAtHome);
            step(app, "my", () -> { app.tap("我的"); slow(); app.tap("mStuName"); });
            step(app, "word", () -> app.tap("tv_go_login_word"));
            step(app, "forget", () -> app.tap("tv_forget_pass_word"));
            step(app, "agree+code", () -> { app.tap("cb_choose"); app.tap("tv_get_code"); });
            step(app, "code", () -> app.type("et_verify_code", "666666"));
            step(app, "pw", () -> { app.type("et_new_password1", "newpw123"); app.type("et_new_password2", "newpw123"); app.tap("tv_finish"); });
            step(app, "login new", () -> { app.type("et_password", "newpw123"); if (!((android.widget.CheckBox) app.find("cb_choose")).isChecked()) app.tap("cb_choose"); slow(); app.tap("tv_login_by_word"); });
            step(app, "safety get code", () -> app.tap("tv_login_by_code"));
            step(app, "safety code", () -> { app.type("et_verify_code", "666666"); app.waitFor(1000); });
            step(app, "my tab", () -> { app.tap("我的"); });
        } finally { app.close(); }
    }

    @Test
    public void newUserPerfectInfo() {
        try { MySteps.freshInstall(); } catch (Exception e) { throw new RuntimeException(e); }
        AppRun app = new AppRun();
        try {
            step(app, "home", app::startAtHome);
            step(app, "my", () -> { app.tap("我的"); slow(); app.tap("mStuName"); });
            step(app, "sms new", () -> { app.tap("cb_choose"); app.type("et_phone", "13900139000"); app.tap("获取验证码"); app.type("et_verify_code", "666666"); app.waitFor(1500); });
            step(app, "go", () -> app.tap("立刻前往"));
            step(app, "parent", () -> app.tap("mMyLl1"));
            step(app, "name", () -> { app.type("et_name", "王小华"); });
            step(app, "grade", () -> app.tap("mChooseGrand"));
            step(app, "grade ok", () -> app.tap("tv_close"));
            step(app, "addr", () -> app.tap("mChooseAddress"));
            step(app, "addr ok", () -> app.tap("tv_close"));
            step(app, "submit", () -> { app.tap("mSubmit"); app.waitFor(1500); });
            step(app, "invite", () -> { app.type("et_name", "TC0001"); slow(); app.tap("mSubmit"); app.waitFor(1000); });
        } finally { app.close(); }
    }

    @Test
    public void myTab() {
        try { MySteps.freshInstall(); } catch (Exception e) { throw new RuntimeException(e); }
        AppRun app = new AppRun();
        try {
            step(app, "login", app::startLoggedIn);
            step(app, "close", () -> { if (app.shows("mClose")) app.tap("mClose"); });
            step(app, "edit", () -> my(app, "mChangeUserInfo"));
            step(app, "edit name", () -> { app.type("et_name", "李晓明"); app.tap("mSubmit"); app.waitFor(1000); });
            step(app, "head", () -> { home(app); my(app, "mHead"); });
            step(app, "head pick", () -> { app.tap("aciv_head_pic"); slow(); app.tap("btn_confirm"); });
            step(app, "devices", () -> { home(app); my(app, "tvDeviceManager"); });
            step(app, "offline", () -> { app.tap("mLineDown"); app.tap("确定"); });
            step(app, "delete", () -> { app.tap("mDeviceDelete"); app.tap("确定"); });
            step(app, "invite", () -> { home(app); my(app, "mInvitationCode"); });
            step(app, "invite bad", () -> { app.type("et_name", "ZZ9999"); slow(); app.tap("mSubmit"); });
            step(app, "version", () -> { home(app); my(app, "ll_version"); });
            step(app, "check", () -> { slow(); app.tap("view_34"); });
            step(app, "ability", () -> { home(app); my(app, "tv_ability"); app.waitFor(4000); });
            step(app, "recommend", () -> { home(app); my(app, "ll_recommend_app"); });
            step(app, "myrec", () -> { slow(); app.tap("btn_go_my_recommend"); });
            step(app, "diag", () -> { home(app); my(app, "tv_problem_diagnose"); });
            step(app, "netcheck", () -> { app.tap("tv_diagnose_netCheck"); app.waitFor(5000); });
            step(app, "privacy", () -> { home(app); my(app, "llPrivacyAndSafe"); });
            step(app, "cancel acct", () -> app.tap("cl_cancel_account"));
            step(app, "feedback", () -> { home(app); my(app, "ll_feedback"); });
            step(app, "feedback js", () -> {
                View w = any(app, "web_view");
                Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) w).getJavascriptInterface("android");
                bridge.getClass().getMethod("feedback").invoke(bridge);
                app.settle();
            });
            step(app, "fb list", () -> { slow(); app.tap("cftv_btn"); });
            step(app, "password", () -> { home(app); my(app, "ll_modify_password"); });
            step(app, "pw code", () -> { app.tap("tv_get_code"); app.type("et_verify_code", "666666"); });
            step(app, "pw new", () -> { app.type("et_new_password1", "abc12399"); app.type("et_new_password2", "abc12399"); app.tap("tv_finish"); app.waitFor(1000); });
        } finally { app.close(); }
    }
}
