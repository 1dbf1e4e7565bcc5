/*
 * Stand-in for AndroidAutoSize (onAdaptListener), written for this app from its calls.
 * Told before and after AutoSize converts the density for an activity.
 */
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
