/*
 * Page-switch event in two forms: a flag-only one for entering an exam, and one carrying package,
 * activity name and task id.
 */
package com.norbelix.app.library.event;

import java.io.Serializable;

/**
 * 页面跳转
 */
public class ActivityChangeEvent implements Serializable {

    public String packageName;
    public String activityName;
    public int taskId;

    public boolean isEnterExaming = false;

    /**
     * Leaves packageName and activityName null and taskId 0.
     */
    public ActivityChangeEvent(boolean isEnterExaming) {
        this.isEnterExaming = isEnterExaming;
    }

    /**
     * Compares ignoring case, so "MainActivity" matches "mainactivity"; returns false while
     * activityName is null, as after the flag-only constructor.
     */
    public boolean isActivity(String targetActivityName){
        return activityName != null && activityName.equalsIgnoreCase(targetActivityName);
    }

    public ActivityChangeEvent(String packageName, String activityName, int taskId) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.taskId = taskId;
    }
}
