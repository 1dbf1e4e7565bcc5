/*
 * Stand-in for AndroidAutoSize (AutoSizeLog), written for this app from its calls.
 * Logs through android.util.Log when AutoSizeConfig.setLog(true) was given.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {

    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        if (me.jessyan.autosize.AutoSizeConfig.getInstance().isLog()) {
            Log.d(TAG, message);
        }
    }
}
