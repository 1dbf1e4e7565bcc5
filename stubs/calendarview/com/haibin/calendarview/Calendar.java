// Stand-in for CalendarView (com.haibin.calendarview), written for this app from its calls.
package com.haibin.calendarview;

import java.io.Serializable;

/** A day (month 1 to 12), and whether it is today and in the month being shown. */
public class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** In the month a month view shows (false for the days before and after it). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Midnight at the start of this day, local time. */
    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** The day so many days after this one (before it when negative). */
    Calendar plusDays(int days) {
        java.util.Calendar c = toJava();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return of(c, 0);
    }

    /** The day of c, in the month shown when its month is shownMonth (0: none shown). */
    static Calendar of(java.util.Calendar c, int shownMonth) {
        Calendar day = new Calendar();
        day.year = c.get(java.util.Calendar.YEAR);
        day.month = c.get(java.util.Calendar.MONTH) + 1;
        day.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        day.currentMonth = day.month == shownMonth;
        java.util.Calendar now = java.util.Calendar.getInstance();
        day.currentDay = day.year == now.get(java.util.Calendar.YEAR)
                && day.month == now.get(java.util.Calendar.MONTH) + 1
                && day.day == now.get(java.util.Calendar.DAY_OF_MONTH);
        return day;
    }

    static Calendar today() {
        return of(java.util.Calendar.getInstance(), 0);
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare((year * 12 + month) * 32 + day, (o.year * 12 + o.month) * 32 + o.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && compareTo((Calendar) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }
}
