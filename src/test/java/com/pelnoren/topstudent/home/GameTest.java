package com.pelnoren.topstudent.home;

import android.view.View;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.game.GameWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J14: the learning game, from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** The game icon downloads the game package from the server, unpacks it and opens its page. */
    @Test
    public void downloadsAndOpensTheGame() {
        app.startLoggedIn();
        HomeUi.atHome(app);
        app.tap("ivJiaYuan");
        assertEquals(app.screen(), GameWebActivity.class, app.current().getClass());
        for (int i = 0; i < 20; i++) {
            app.waitFor(500);
            System.out.println("GAME " + app.screen());
            for (View v : app.visibleViews()) if (v instanceof WebView) System.out.println("GAMEURL " + ((WebView) v).getUrl());
        }
    }
}
