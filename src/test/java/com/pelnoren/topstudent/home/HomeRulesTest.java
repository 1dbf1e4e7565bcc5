package com.pelnoren.topstudent.home;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the Home tab's jobs rest on: the menu-config gate, the game switch, the analysis activation. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /**
     * A menu closed by the server shows its notice and opens nothing; a game switched off shows that
     * it is being built; an analysis not active keeps its cover, with no way to skip it.
     */
    @Test
    public void closedEntriesShowTheirNotice() {
        app.server.answer("parent/studySituation/checkIsActive", new JsonPrimitive(false));
        app.startLoggedIn();
        HomeUi.atHome(app);

        app.server.answer("parent/user/getMenuConfigInfo", JsonParser.parseString("{\"status\":2,\"freeStatus\":1,\"noticeMsg\":\"该功能维护中\"}"));
        app.tap("view_6");
        assertEquals("该功能维护中", app.toast());
        assertEquals(MainActivity.class, app.current().getClass());
        app.tap("ll_change_stu");
        assertFalse(app.shows("attachPopupContainer"));
        app.tap("ivJiaYuan");
        assertEquals(MainActivity.class, app.current().getClass());

        app.server.answer("parent/user/getMenuConfigInfo", JsonParser.parseString("{\"status\":1,\"freeStatus\":1,\"noticeMsg\":\"\"}"));
        app.server.answer("gameVersion/isEnableOrDisableInGame", new JsonPrimitive(false));
        app.tap("ivJiaYuan");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("伙伴之家正在建设中，敬请期待"));
        app.tap("知道啦");

        app.tap("学情");
        app.waitFor(5000);
        assertTrue(app.shows("clLoading"));
        assertFalse(app.shows("跳过"));
    }
}
