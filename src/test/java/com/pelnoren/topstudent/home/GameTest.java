package com.pelnoren.topstudent.home;

import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.game.GameWebActivity;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning game, from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** The game icon downloads the game package from the server, unpacks it and opens its page; a second time it opens the package kept. */
    @Test
    public void downloadsAndOpensTheGame() {
        app.startLoggedIn();
        HomeUi.atHome(app);
        app.tap("ivJiaYuan");
        assertEquals(app.screen(), GameWebActivity.class, app.current().getClass());
        String url = gamePage(app);
        assertTrue(url, url.endsWith("/web/game_1_1/web-mobile/index.html"));
        assertTrue(new File(url.substring("file://".length())).isFile());
        assertFalse("the loading cover goes once the page has loaded", app.shows("cc_loading"));
        assertEquals("资源加载中：100%", progress(app));

        // a second time the package unpacked before is opened without a download
        app.back();
        app.tap("ivJiaYuan");
        assertEquals(url, gamePage(app));
        assertEquals("资源加载中", progress(app));

        // a link in the page to another site opens in the browser, not beside the app's bridge
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) app.find("webView")).getView();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.other.example/"));
        assertEquals("https://www.other.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** The page the game screen opens, once the download (on its own threads) and the unpacking are done. */
    private static String gamePage(AppRun app) {
        for (int i = 0; i < 60 && ((WebView) app.find("webView")).getUrl() == null; i++) {
            app.waitFor(500);
        }
        return ((WebView) app.find("webView")).getUrl();
    }

    /** The text of the loading cover, gone from the screen once the page has loaded. */
    private static String progress(AppRun app) {
        return ((TextView) app.current().findViewById(R.id.tv_progress)).getText().toString();
    }
}
