/*
 * Stand-in for AndroidAutoSize (AutoSize), written for this app from its calls.
 * Converts the density where the app asks for it: the screen's width (or height) in px over the
 * given size in dp becomes the density of the activity's and the application's resources, so
 * that dp values fill the screen as they do on the design. It does not adapt every activity by
 * itself (nothing in the app starts that).
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSize {

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (sizeInDp <= 0) {
            sizeInDp = config.designSize(activity, isBaseOnWidth);
            if (sizeInDp <= 0) {
                return;
            }
        }
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        float density = config.screenSize(activity, isBaseOnWidth) / sizeInDp;
        apply(activity.getResources(), density);
        apply(activity.getApplication().getResources(), density);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    /** Converts with the design width from the manifest; without one nothing changes. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, 0, true);
    }

    static void apply(Resources resources, float density) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
    }
}
