/*
 * Stand-in for AndroidAutoSize (ScreenUtils), written for this app from its calls.
 * The screen's width and height in px, from the context's display metrics.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
