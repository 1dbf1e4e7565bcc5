package com.pelnoren.topstudent.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;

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
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the login and My-tab tests need beside AppRun's: scrolling a list to a row, as a person
 * does before tapping it; waiting out the app's half-second tap throttle; and a fresh install
 * (the app's singletons and caches outlive a test in the shared JVM, a new process would not).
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

    /** Waits out ClickThrottle's 500 ms, as a person's next tap would. */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Scrolls the screen until the view with this id (or text) shows, then taps it. */
    static void scrollTap(AppRun app, String idOrText) {
        scrollTo(app, idOrText);
        pause();
        app.tap(idOrText);
    }

    /** Scrolls the screen until the view with this id (or text) shows. */
    static void scrollTo(AppRun app, String idOrText) {
        View v = anywhere(app, idOrText);
        if (v == null) throw new AssertionError("no " + idOrText + " on the screen\n" + app.screen());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** The text of the view with this id, also where it is scrolled out of sight. */
    static String text(AppRun app, String id) {
        View v = anywhere(app, id);
        if (!(v instanceof TextView)) throw new AssertionError("no text " + id + "\n" + app.screen());
        return ((TextView) v).getText().toString();
    }

    /** The shown view with this id or text, also below the visible part of a scrolling screen. */
    static View anywhere(AppRun app, String idOrText) {
        List<View> all = new ArrayList<>();
        for (View r : app.roots()) collect(r, all);
        for (View v : all) if (v.getId() != View.NO_ID && idOrText.equals(idName(v))) return v;
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().contains(idOrText)) return v;
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** How many shown views have this id (e.g. the rows of a list). */
    static int count(AppRun app, String id) {
        int n = 0;
        for (View v : app.visibleViews()) if (id.equals(idName(v))) n++;
        return n;
    }

    /** Taps the n-th (from 0) shown view with this id, e.g. a row of a list. */
    static void tapNth(AppRun app, String id, int n) {
        List<View> found = new ArrayList<>();
        for (View v : app.visibleViews()) if (id.equals(idName(v))) found.add(0, v);
        if (found.size() <= n) throw new AssertionError("no " + id + " #" + n + "\n" + app.screen());
        View c = found.get(n);
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        c.performClick();
        app.settle();
    }

    /**
     * Taps a view that makes the app ask Android for another app (dialler, picker...), and returns
     * what it asked for; AppRun follows only the app's own screens.
     */
    static ShadowActivity.IntentForResult tapForOutside(AppRun app, String id) {
        scrollTo(app, id);
        View v = app.find(id);
        if (v == null) throw new AssertionError("nothing to tap: " + id + "\n" + app.screen());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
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
        View page = anywhere(app, webViewId);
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
        pause();
        app.tap("mStuName");
        app.tap("cb_choose");
        app.type("et_phone", phone);
        app.tap("获取验证码");
        app.type("et_verify_code", app.server.sms(phone));
        app.waitFor(1000);
    }

    /**
     * The text of the latest toast: the app draws its toasts with a view of its own
     * (AppUtils.showTextToast), which AppRun.toast() does not read.
     */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        List<View> all = new ArrayList<>();
        collect(t.getView(), all);
        for (View v : all) if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        return null;
    }

    /** Closes a reminder the home screen shows over the tabs after a login, if one shows. */
    static void closeReminder(AppRun app) {
        if (app.shows("mClose")) app.tap("mClose");
    }
}
