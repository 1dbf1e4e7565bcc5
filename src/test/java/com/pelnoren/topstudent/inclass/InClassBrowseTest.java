package com.pelnoren.topstudent.inclass;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassStudySearchActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browse the AI classes: the timetable tabs, filters, calendar and search on the AI tab. */
@RunWith(RobolectricTestRunner.class)
public class InClassBrowseTest extends InClassRun {
    @Test
    public void timetableTabsFiltersCalendarAndSearch() {
        assertEquals(Arrays.asList("数学", "物理", "英语", "语文"), InClassUi.column(app, "tv_subject"));
        InClassUi.tapTab(app, "已结束");
        assertEquals(Arrays.asList("语文"), InClassUi.column(app, "tv_subject"));
        InClassUi.tapTab(app, "全部");

        // the filter options load on the first tap (none were loaded for a guest); the second opens them
        app.tap("更多");
        app.tap("类型筛选");
        app.tap("更多");
        app.tap("类型筛选");
        app.tap("英语");
        app.tap("btn_ok");
        assertEquals(Arrays.asList("英语"), InClassUi.column(app, "tv_subject"));
        app.tap("更多");
        app.tap("类型筛选");
        app.tap("btn_reset");
        app.tap("btn_ok");
        assertEquals(4, InClassUi.column(app, "tv_subject").size());

        app.tap("更多");
        app.tap("搜索课程");
        assertEquals(InClassStudySearchActivity.class, app.current().getClass());
        EditText search = (EditText) app.find("et_search");
        search.setText("赵老师");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(Arrays.asList("语文"), InClassUi.column(app, "tv_subject"));

        // a range of days around this month: no class of the search falls in it
        app.tap("更多");
        app.tap("日期筛选");
        InClassUi.frame(app);
        ViewGroup calendar = (ViewGroup) app.find("calendarView");
        View month = calendar.getChildAt(calendar.getChildCount() - 1);
        // the month's days are drawn: a touch on its first day and its last (pixels of the calendar)
        app.tap("calendarView", month.getLeft() + 1, month.getTop() + 1);
        app.tap("calendarView", month.getRight() - 1, month.getBottom() - 1);
        app.tap("tv_confirm");
        assertTrue(app.shows("tv_default_page_content"));
        assertEquals(0, InClassUi.column(app, "tv_subject").size());
        app.tap("更多");
        app.tap("日期筛选");
        app.tap("清除");
        assertEquals(Arrays.asList("语文"), InClassUi.column(app, "tv_subject"));
    }
}
