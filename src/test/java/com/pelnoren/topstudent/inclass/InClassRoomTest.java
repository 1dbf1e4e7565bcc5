package com.pelnoren.topstudent.inclass;

import android.content.pm.ActivityInfo;

import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelfStudyRoomActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Attend a paid class in progress: the room (landscape) downloads its class package and opens
 * its page; the page's calls (as its script makes them) open the live view, the microphone, and
 * leave the room. The RTC stand-in joins no channel.
 */
@RunWith(RobolectricTestRunner.class)
public class InClassRoomTest extends InClassRun {
    @Test
    public void enterTheRoomItsPageAndLiveControlsRun() throws Exception {
        InClassUi.tapIn(app, "物理", "btn_todo");
        assertEquals(InClassSelfStudyRoomActivity2.class, app.current().getClass());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, app.current().getRequestedOrientation());
        // the class package downloads and unpacks; the room opens its page
        assertTrue(InClassUi.await(app, () -> InClassUi.loadedUrl(app, "webView") != null, 20000));
        assertTrue(InClassUi.loadedUrl(app, "webView").endsWith("/web-mobile/index.html"));
        assertFalse("the cover goes once the page has loaded", app.shows("tv_progress"));
        Object page = InClassUi.page(app, "webView");
        InClassUi.js(app, page, "pageLoadFinished");

        InClassUi.js(app, page, "openLive", "{\"appId\":\"app1\",\"channel\":\"room4\",\"token\":\"t\",\"nonce\":\"n\",\"timestamp\":1,\"userId\":\"10001\",\"instructor\":\"204\",\"gslb\":[\"https://gslb.example\"]}");
        assertTrue(app.shows("fl_live_view"));
        app.tap("ivFullScreen");
        assertTrue(app.shows("退出全屏"));
        InClassUi.js(app, page, "openAssistantLive", "{\"appId\":\"app1\",\"channel\":\"group4\",\"token\":\"t\",\"nonce\":\"n\",\"timestamp\":1,\"userId\":\"10001\",\"instructor\":\"204\",\"gslb\":[\"https://gslb.example\"]}");
        InClassUi.js(app, page, "openMike", true);
        assertTrue(app.shows("麦克风已开启"));
        app.tap("退出全屏");
        assertFalse(app.shows("flVideoBtns"));
        InClassUi.js(app, page, "closeLive");
        assertFalse(app.shows("fl_live_view"));
        InClassUi.js(app, page, "exitH5Page");
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
