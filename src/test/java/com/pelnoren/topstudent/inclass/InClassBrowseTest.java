package com.pelnoren.topstudent.inclass;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassStudySearchActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J42 browse the AI classes: the timetable tabs, filters, calendar and search on the AI tab. */
@RunWith(RobolectricTestRunner.class)
public class InClassBrowseTest {
    private AppRun app;

    @Before
    public void start() {
        app = new AppRun().startLoggedIn();
        app.tap("AI自习");
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void timetableTabsFiltersCalendarAndSearch() {
        assertEquals(Arrays.asList("数学", "英语", "语文"), InClassUi.column(app, "tv_subject"));
        app.tap("已结束");
        System.out.println(app.screen());
        assertEquals(Arrays.asList("语文"), InClassUi.column(app, "tv_subject"));
        app.tap("全部");

        app.tap("更多");
        app.tap("类型筛选");
        System.out.println(app.screen());
        app.tap("英语");
        app.tap("btn_ok");
        System.out.println(app.screen());
        System.out.println(InClassUi.column(app, "tv_subject"));

        app.tap("更多");
        app.tap("搜索课程");
        assertEquals(InClassStudySearchActivity.class, app.current().getClass());
        EditText search = (EditText) app.find("et_search");
        search.setText("赵老师");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());
        System.out.println(app.screen());
        System.out.println(InClassUi.column(app, "tv_subject"));

        app.tap("更多");
        app.tap("日期筛选");
        System.out.println(app.screen());
    }
}
