// Stand-in for CalendarView (com.haibin.calendarview), written for this app from its calls. A week bar over
// one month, drawn by the layout's "month_view" class (a RangeMonthView subclass with a (Context)
// constructor; a plain one otherwise), paged by scrollToPre/scrollToNext within the range. A tap on
// a day selects a range: the first tap its start, the next tap on a later day its end, and the
// listeners hear of each step.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {
    public interface OnCalendarRangeSelectListener {
        /** A tap on a day outside the range. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** A range of a size that is not allowed; the stand-in sets no size limits, so never. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A range's start (isEnd false) or end (isEnd true) was chosen. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        /** True blocks the day. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseView monthView;
    int shownYear;
    int shownMonth;
    private Calendar min;
    private Calendar max;
    private Calendar selectStart;
    private Calendar selectEnd;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = createMonthView(context, attrs);
        monthView.mDelegate = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setRange(1971, 1, 1, 2055, 12, 31);
        Calendar today = Calendar.today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
    }

    private static BaseView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) className = attrs.getAttributeValue(i);
        }
        if (className != null && !className.isEmpty()) {
            try {
                return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className, e);
            }
        }
        return new RangeMonthView(context) {
            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                             boolean isSelectedPre, boolean isSelectedNext) {
                canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
                return false;
            }

            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                        isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                                : calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar)
                                ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
    }

    public int getCurYear() {
        return Calendar.today().getYear();
    }

    public int getCurMonth() {
        return Calendar.today().getMonth();
    }

    public int getCurDay() {
        return Calendar.today().getDay();
    }

    /** The days that can be chosen, both ends included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        monthView.invalidate();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Shows today's month. */
    public void scrollToCurrent() {
        Calendar today = Calendar.today();
        showMonth(today.getYear(), today.getMonth());
    }

    /** Shows the month of the selected range's start. */
    public void scrollToSelectCalendar() {
        if (selectStart != null) showMonth(selectStart.getYear(), selectStart.getMonth());
    }

    public void scrollToNext(boolean smoothScroll) {
        if (shownYear * 12 + shownMonth < max.getYear() * 12 + max.getMonth()) {
            showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth % 12 + 1);
        }
    }

    public void scrollToPre(boolean smoothScroll) {
        if (shownYear * 12 + shownMonth > min.getYear() * 12 + min.getMonth()) {
            showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
        }
    }

    /** Shows that month and tells the month listener. */
    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        monthView.invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** Makes the day the start of a new range. */
    public void setSelectStartCalendar(Calendar calendar) {
        selectStart = calendar;
        selectEnd = null;
        monthView.invalidate();
    }

    /** Ends the range at the day, if it is not before the start. */
    public void setSelectEndCalendar(Calendar calendar) {
        if (selectStart != null && calendar.compareTo(selectStart) >= 0) selectEnd = calendar;
        monthView.invalidate();
    }

    /** Every day of the selected range, in order; empty until both ends are chosen. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (selectStart == null || selectEnd == null) return days;
        for (Calendar day = selectStart; day.compareTo(selectEnd) <= 0; day = day.plusDays(1)) days.add(day);
        return days;
    }

    /** The range's start, or today while nothing is selected. */
    public Calendar getSelectedCalendar() {
        return selectStart != null ? selectStart : Calendar.today();
    }

    boolean isInRange(Calendar day) {
        return day.compareTo(min) >= 0 && day.compareTo(max) <= 0;
    }

    boolean intercepts(Calendar day) {
        return interceptListener != null && interceptListener.onCalendarIntercept(day);
    }

    boolean isSelected(Calendar day) {
        if (selectStart == null) return false;
        if (selectEnd == null) return day.equals(selectStart);
        return day.compareTo(selectStart) >= 0 && day.compareTo(selectEnd) <= 0;
    }

    /** A tap on a day of the month view. */
    void onDayClick(Calendar day) {
        if (!isInRange(day)) {
            if (rangeSelectListener != null) rangeSelectListener.onCalendarSelectOutOfRange(day);
            return;
        }
        if (intercepts(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        boolean isEnd = selectStart != null && selectEnd == null && day.compareTo(selectStart) >= 0;
        if (isEnd) {
            selectEnd = day;
        } else {
            selectStart = day;
            selectEnd = null;
        }
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) showMonth(day.getYear(), day.getMonth());
        monthView.invalidate();
        if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(day, isEnd);
    }
}
