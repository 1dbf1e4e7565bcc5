/*
 * Carries one day value from the constructor; no range is checked.
 */
package com.pelnoren.topstudent.event.main;

public class DayChangeEvent {
    public DayChangeEvent(int day) {
        this.day = day;
    }

    public int day;
}
