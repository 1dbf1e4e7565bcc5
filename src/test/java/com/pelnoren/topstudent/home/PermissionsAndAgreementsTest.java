package com.pelnoren.topstudent.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.norbelix.app.library.base.BaseWebActivity;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start-up permission prompts, and the user agreement and privacy policy pages. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsAndAgreementsTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /**
     * With the permissions not yet granted and notifications off, the first start asks for both,
     * once; the login screen's links open the agreement pages.
     */
    @Test
    public void asksForPermissionsOnceAndOpensTheAgreements() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.startAtHome();
        assertTrue(app.shows("权限申请"));
        app.tap("tvOpen");
        // Android asks for them; the person allows them
        Activity main = app.current();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        shadowOf(application).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        app.settle();
        assertFalse(app.shows("tvOpen"));
        assertTrue(app.screen(), app.shows("tv_go")); // then the notifications
        app.tap("iv_close");
        assertFalse(app.shows("tv_go"));

        app.launch(); // asked once only
        app.waitFor(4000);
        assertEquals(MainActivity.class, app.current().getClass());
        assertFalse(app.shows("tvOpen"));
        assertFalse(app.shows("tv_go"));

        app.tap("我的");
        app.tap("mStuName");
        app.tap("tv_privacy_agreement");
        assertEquals(BaseWebActivity.class, app.current().getClass());
        assertEquals("学尖生用户服务协议", HomeUi.text(app, "tv_title"));
        assertTrue(((WebView) app.find("web_view")).getUrl().endsWith("/agreement/app/serviceAgreement.html"));
        app.back();
        app.tap("tv_privacy_agreement2");
        assertEquals("学尖生用户隐私政策", HomeUi.text(app, "tv_title"));
        assertTrue(((WebView) app.find("web_view")).getUrl().endsWith("/privacy-policy.html"));
    }
}
