package com.pelnoren.topstudent.platform;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.jgpush.JGPushReceiver;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A push that JPush hands to the app's receiver, opened by the parent, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppRun app;

    @After
    public void stop() {
        if (app != null) app.close();
    }

    /** What JPush hands the receiver: the extras hold msgType and msgObj, itself JSON. */
    private static NotificationMessage push(int msgType, int stuId, int classId, String content) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = "m" + msgType;
        message.notificationContent = content;
        message.notificationExtras = "{\"msgType\":" + msgType + ",\"msgObj\":\"{\\\"stuId\\\":" + stuId
                + ",\\\"classId\\\":" + classId + ",\\\"stuName\\\":\\\"小红\\\"}\"}";
        return message;
    }

    private void open(NotificationMessage message) {
        new JGPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        app.settle();
    }

    @Test
    public void aPushOpensTheScreenItsTypeNamesAndOneForAnotherStudentAsksToChange() {
        app = new AppRun().startLoggedIn();
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();

        open(push(4, student.stuId, student.classId, "错题本更新了"));
        assertEquals(WrongTopicBookHomeActivity.class, app.current().getClass());
        app.back();

        open(push(8, student.stuId, student.classId, "学豆到账"));
        assertEquals(BeansHistoryListActivity.class, app.current().getClass());
        app.back();

        open(push(4, student.stuId + 1, student.classId, "错题本更新了"));
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("mReminderDialogRightBtn"));
        assertTrue(app.screen(), app.screen().contains("小红"));
    }
}
