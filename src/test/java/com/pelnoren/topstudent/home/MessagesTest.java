package com.pelnoren.topstudent.home;

import android.view.View;
import android.widget.TextView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.message.MessageActivityNew1;
import com.pelnoren.topstudent.view.activity.message.MessageActivityNew2;
import com.pelnoren.topstudent.view.activity.message.MessageDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notification messages, from the Home tab's bell. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final AppRun app = new AppRun();

    @After
    public void close() {
        app.close();
    }

    /** A category's red point: its count, or "" while it is hidden. */
    private String redPoint(String category) {
        View row = app.anywhere(category);
        while (row.findViewById(R.id.view_redPoint) == null) row = (View) row.getParent();
        TextView point = row.findViewById(R.id.view_redPoint);
        return point.getVisibility() == View.VISIBLE ? point.getText().toString() : "";
    }

    /**
     * The bell opens the categories, a category its messages, a message its detail; read ones are
     * cleared, one is deleted. The categories' red points count the unread messages left.
     */
    @Test
    public void readsClearsAndDeletesMessages() {
        app.startLoggedIn();
        HomeUi.atHome(app);
        app.tap("view_6");
        assertEquals(MessageActivityNew1.class, app.current().getClass());
        assertTrue(app.shows("系统通知"));
        assertTrue(app.shows("作业通知"));
        assertEquals("2", redPoint("系统通知"));
        assertEquals("2", redPoint("作业通知"));

        app.tap("系统通知");
        assertEquals(MessageActivityNew2.class, app.current().getClass());
        assertTrue(app.shows("系统消息1"));
        assertTrue(app.shows("系统消息2"));
        assertFalse(app.shows("作业通知1"));

        app.tap("系统消息1");
        assertEquals(MessageDetailActivity.class, app.current().getClass());
        assertEquals("消息详情", HomeUi.text(app, "tv_title"));
        assertTrue(app.shows("新学期课程已开放，欢迎开始学习"));
        app.back();

        app.tap("清理已读"); // clears the messages read
        assertFalse(app.screen(), app.shows("系统消息1"));
        assertTrue(app.shows("系统消息2"));

        app.swipe(true, "swipe_menu");
        app.tap("btn_delete");
        assertFalse(app.screen(), app.shows("系统消息2"));
        assertTrue(app.shows("你还没有消息哦~"));

        app.back();
        assertEquals("", redPoint("系统通知"));
        assertEquals("2", redPoint("作业通知"));
        app.tap("作业通知");
        assertTrue(app.shows("作业通知1"));
    }
}
