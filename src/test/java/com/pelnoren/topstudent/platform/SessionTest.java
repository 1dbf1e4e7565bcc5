package com.pelnoren.topstudent.platform;

import android.widget.TextView;

import com.norbelix.app.library.net.interceptor.MultiBaseUrlInterceptor;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.ParentConfigCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The session the network layer and the database keep: the user across a restart, the base a request goes to. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private AppRun app;

    @After
    public void stop() {
        if (app != null) app.close();
    }

    /** A new process of the app: the singletons and cached sticky events are gone, the files stay. */
    private static void newProcess() throws Exception {
        String[] singletons = {"com.pelnoren.topstudent.base.AppDataManager", "com.pelnoren.topstudent.base.DaoSessionManager",
                "com.pelnoren.topstudent.base.ParentConfigCache", "com.norbelix.app.library.net.RetrofitClient",
                "com.norbelix.app.library.common.GuideConfig", "com.norbelix.app.library.common.BaseSettingConfig",
                "com.norbelix.app.library.common.DeviceIdConfig", "com.norbelix.app.library.base.ActivityStack"};
        for (String name : singletons) {
            Field f = Class.forName(name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theLoggedInUserIsKeptAcrossARestart() throws Exception {
        app = new AppRun().startLoggedIn();
        String name = ParentConfigCache.getInstance().getCurrentStudent().stuName;
        app.current().finishAffinity();
        app.settle();
        newProcess();

        app.launch();
        app.waitFor(4000);
        app.dismissReminder();
        assertEquals(MainActivity.class, app.current().getClass());
        app.tap("我的");
        assertEquals(app.screen(), name, ((TextView) app.find("mStuName")).getText().toString());
    }

    @Test
    public void aBaseUrlHeaderSendsTheRequestToThatBase() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new MultiBaseUrlInterceptor("http://api.test/app/", Collections.singletonMap("base", "http://api.test/app/")))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();

        client.newCall(new Request.Builder().url("http://api.test/app/room/list?id=3")
                .header("baseUrl", "http://class.test/onlineClassBig/").build()).execute();
        assertEquals("http://class.test/onlineClassBig/room/list?id=3", sent.get().url().toString());
        assertNull(sent.get().header("baseUrl"));

        client.newCall(new Request.Builder().url("http://api.test/app/user/info").build()).execute();
        assertEquals("http://api.test/app/user/info", sent.get().url().toString());
    }
}
