// Stand-in for CalendarView (com.haibin.calendarview), written for this app from its calls. One week from
// Sunday: the week of the CalendarView's selected day (today's when alone); the app's subclass
// draws each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws a day's scheme mark; the app gives the days no schemes, so the stand-in never calls it. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    List<Calendar> items() {
        java.util.Calendar c = (mDelegate != null ? mDelegate.getSelectedCalendar() : Calendar.today()).toJava();
        int month = c.get(java.util.Calendar.MONTH) + 1;
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(Calendar.of(c, month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean selectedPre, boolean selectedNext) {
        if (selected) onDrawSelected(canvas, calendar, x, false, selectedPre, selectedNext);
        onDrawText(canvas, calendar, x, false, selected);
    }
}
