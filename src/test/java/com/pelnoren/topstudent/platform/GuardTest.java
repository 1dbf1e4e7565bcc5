package com.pelnoren.topstudent.platform;

import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.bean.ExamBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.event.ActivityChangeEvent;
import com.pelnoren.topstudent.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The exam guard: the guard service and its launcher, started and bound as BaseApplication does,
 * tell a running exam when the student leaves the app and comes back (the exam state that
 * AnswerQuestionChallengeActivity.setExamMonitor keeps, and the sticky ActivityChangeEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    private AppRun app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    private static ExamBean exam() {
        return BaseSettingConfig.getInstance().getBaseSetting().examBean;
    }

    private static boolean lastEvent() {
        ActivityChangeEvent event = EventBus.getDefault().getStickyEvent(ActivityChangeEvent.class);
        assertNotNull("no ActivityChangeEvent", event);
        return event.isEnterExaming;
    }

    @Test
    public void aRunningExamLearnsWhenTheStudentLeavesTheAppAndComesBack() throws Exception {
        PlatformUi.newProcess();
        app = new AppRun().launch();
        // the launcher binds the guard two seconds after the start; the splash gives way to the guide
        app.waitFor(4000);
        // an exam under way, as the challenge screen marks it (a new one, its first entry)
        BaseSettingBean setting = BaseSettingConfig.getInstance().getBaseSetting();
        setting.examBean = new ExamBean(true, 7001, 1, 1);
        setting.examBean.modityTime -= 3000;
        BaseSettingConfig.getInstance().saveBaseSetting(setting);

        PlatformUi.leaveApp(app);
        assertFalse(exam().isRunningForeground);
        assertFalse(lastEvent());

        // the guard takes no change within two seconds of the last one
        Thread.sleep(2100);
        PlatformUi.returnToApp(app);
        assertTrue(exam().isRunningForeground);
        assertTrue(lastEvent());

        // with no exam under way, nothing is marked
        exam().isExaming = false;
        Thread.sleep(2100);
        PlatformUi.leaveApp(app);
        assertTrue(exam().isRunningForeground);
        assertTrue(lastEvent());
    }
}
