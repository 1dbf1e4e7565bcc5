package com.pelnoren.topstudent.vip;

import android.view.View;
import android.widget.NumberPicker;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.recharge.StudyBeansAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My ▸ 我的学豆: the balance and the month's records, another month from the picker. */
@RunWith(RobolectricTestRunner.class)
public class BeansHistoryTest {
    @Test
    public void balanceAndTheRecordsOfAChosenMonth() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("cl_study_beans");
            assertEquals(BeansHistoryListActivity.class, app.current().getClass());
            assertEquals("50", PayApp.text(app, "tv_bean_number"));
            assertEquals("2026年12月", PayApp.text(app, "tv_year_month"));
            assertEquals("共找到2条记录", PayApp.text(app, "tv_info"));
            assertTrue(app.shows("+300学豆"));
            assertTrue(app.shows("-250学豆"));

            app.tap("tv_year_month");
            NumberPicker months = null;
            for (View v : app.visibleViews()) {
                if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues()[0].endsWith("月")) months = (NumberPicker) v;
            }
            assertEquals("11月", months.getDisplayedValues()[0]);
            months.setValue(0);
            app.tap("确定");
            assertEquals("2026年11月", PayApp.text(app, "tv_year_month"));
            assertTrue(app.shows("解锁专题提升视频"));
            assertFalse(app.shows("-250学豆"));

            app.tap("iv_right");
            assertEquals(StudyBeansAboutActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }

    /** A month with no records empties the list instead of keeping the month shown before. */
    @Test
    public void aMonthWithoutRecordsShowsNone() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("cl_study_beans");
            assertTrue(app.shows("-250学豆"));

            app.tap("tv_year_month");
            for (View v : app.visibleViews()) {
                if (v instanceof NumberPicker) ((NumberPicker) v).setValue(0);
            }
            app.tap("确定");
            assertEquals("2025年12月", PayApp.text(app, "tv_year_month"));
            assertEquals("共找到0条记录", PayApp.text(app, "tv_info"));
            assertFalse(app.shows("-250学豆"));
            assertFalse(app.shows("+300学豆"));
        } finally {
            app.close();
        }
    }
}
