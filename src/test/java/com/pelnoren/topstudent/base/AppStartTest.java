package com.pelnoren.topstudent.base;

import android.app.Application;
import android.content.Intent;

import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.service.GuardHelperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Application from the manifest starts as the main process: it starts the guard service. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainProcessStartsTheGuardService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, BaseApplication.getAppContext());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GuardHelperService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(GuardHelperService.EXTRA_KEY_CONTROLLER, 0));
    }
}
