// Stand-in for CalendarView (com.haibin.calendarview), written for this app from its calls. A month of six
// weeks from Sunday, days of the months around it included; the app's subclass draws each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) {
        super(context);
    }

    /** Draws a selected day; selectedPre and selectedNext tell whether the days beside it are selected too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws a day's scheme mark; the app gives the days no schemes, so the stand-in never calls it. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    List<Calendar> items() {
        int year = mDelegate != null ? mDelegate.shownYear : Calendar.today().getYear();
        int month = mDelegate != null ? mDelegate.shownMonth : Calendar.today().getMonth();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(Calendar.of(c, month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean selected, boolean selectedPre, boolean selectedNext) {
        if (selected) onDrawSelected(canvas, calendar, x, y, false, selectedPre, selectedNext);
        onDrawText(canvas, calendar, x, y, false, selected);
    }
}
