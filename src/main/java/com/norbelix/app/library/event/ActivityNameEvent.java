/*
 * Event carrying a single activity name for a page switch.
 */
package com.norbelix.app.library.event;

/**
 * 页面跳转
 */
public class ActivityNameEvent {

    public String activity;

    public ActivityNameEvent(String activity) {
        this.activity = activity;
    }
}
