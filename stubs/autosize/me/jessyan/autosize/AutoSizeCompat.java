/*
 * Stand-in for AndroidAutoSize (AutoSizeCompat), written for this app from its calls.
 * The same density conversion as AutoSize, on a Resources object the app hands in.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            return;
        }
        int screen = isBaseOnWidth ? resources.getDisplayMetrics().widthPixels
                : resources.getDisplayMetrics().heightPixels;
        AutoSize.apply(resources, screen / sizeInDp);
    }
}
