package com.pelnoren.topstudent.home;

import com.norbelix.app.library.base.BaseWebActivity;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.sign_in.InvitationDetailActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Home dashboard, its banners and its practice grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** The dashboard shows the server's banners, headlines and counts; an invitation banner opens the invitation, a web banner its page; a grid cell opens its screen. */
    @Test
    public void showsTheDashboardAndOpensABannersPage() {
        app.startLoggedIn();
        HomeUi.atHome(app);
        assertEquals("4", HomeUi.text(app, "mtv_msg_number"));
        assertTrue(app.shows("李小明获得了能力挑战证书"));
        assertTrue(app.shows("学业管理"));

        app.tap("iv_image"); // the first banner, an invitation
        assertEquals(app.screen(), InvitationDetailActivity.class, app.current().getClass());
        app.back();
        // the banner turns by itself to its second page, a web page (item 2: the loop puts a copy of the last page first)
        for (int i = 0; i < 16 && ((Banner) app.find("banner")).getCurrentItem() != 2; i++) app.waitFor(500);
        app.tap("iv_image");
        assertEquals(app.screen(), BaseWebActivity.class, app.current().getClass());
        assertEquals(app.server.url() + "/page/info2", ((WebView) app.find("web_view")).getUrl());
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());

        app.tap("专题提升");
        assertEquals(SpecialPromoteHomeActivity.class, app.current().getClass());
    }
}
