package com.pelnoren.topstudent.login;

import android.view.View;
import android.view.ViewGroup;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;

import android.content.Intent;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Steps the login and My-tab tests need beside AppRun's and Views': a fresh install (the app's
 * singletons and caches outlive a test in the shared JVM, a new process would not), a tap that
 * asks for another app, the page's JavaScript bridge, a login elsewhere.
 */
final class MySteps {
    private MySteps() {
    }

    /** The app as a new install: drops the singletons a new process would not have. */
    static void freshInstall() throws Exception {
        String[] singletons = {"com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.DaoSessionManager",
                "com.pelnoren.topstudent.base.ParentConfigCache", "com.norbelix.app.library.net.RetrofitClient",
                "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.BaseSettingConfig",
                "com.norbelix.app.library.common.DeviceIdConfig", "com.norbelix.app.library.base.ActivityStack"};
        for (String name : singletons) {
            set(Class.forName(name), "instance", null);
        }
        set(com.pelnoren.topstudent.base.BaseParentMvpActivity.class, "offLineTime", 0L);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void set(Class<?> cls, String field, Object value) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** How many shown views have this id (e.g. the rows of a list). */
    static int count(AppRun app, String id) {
        int n = 0;
        for (View v : app.visibleViews()) if (id.equals(Views.idName(v))) n++;
        return n;
    }

    /**
     * Taps a view that makes the app ask Android for another app (dialler, picker...), and returns
     * what it asked for; AppRun follows only the app's own screens.
     */
    static ShadowActivity.IntentForResult tapForOutside(AppRun app, String id) {
        View v = Views.clickable(app.reveal(id));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(app.current()).peekNextStartedActivityForResult();
        if (asked == null) {
            Intent plain = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            asked = plain == null ? null : new ShadowActivity.IntentForResult(plain, -1, null);
        }
        app.settle();
        return asked;
    }

    /** Calls what the loaded web page calls on the app's JavaScript bridge ("android"). */
    static void pageCalls(AppRun app, String webViewId, String method) throws Exception {
        // the app's web view (X5's) draws with the platform's WebView inside it
        View page = app.anywhere(webViewId);
        while (!(page instanceof WebView)) page = ((ViewGroup) page).getChildAt(0);
        WebView web = (WebView) page;
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod(method).invoke(bridge);
        app.settle();
    }

    /** The account logs in on another phone: the server ends this app's session. */
    static void loginElsewhere(AppRun app, String phone) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.url() + "/api.service.example/meetingBigWebApi/AllUserLogin/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("loginType=3&deviceId=other-phone&phone=" + phone + "&code=" + app.server.sms(phone)).getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200 || !new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"errorCode\":200")) {
            throw new AssertionError("the other phone's login failed");
        }
    }

    /** Logs in by SMS code from the My tab, as AppRun.startLoggedIn does, reading the code the server sent. */
    static void smsLogin(AppRun app, String phone) {
        app.tap("我的");
        Views.pause();
        app.tap("mStuName");
        app.tap("cb_choose");
        app.type("et_phone", phone);
        app.tap("获取验证码");
        app.type("et_verify_code", app.server.sms(phone));
        app.waitFor(1000);
    }

    /** Closes a reminder the home screen shows over the tabs after a login, if one shows. */
    static void closeReminder(AppRun app) {
        if (app.shows("mClose")) app.tap("mClose");
    }
}
