/*
 * Stand-in for AndroidAutoSize (AutoSizeConfig), written for this app from its calls.
 * Holds the settings the app gives; AutoSize and AutoSizeCompat read them when the app asks for
 * a density conversion. The design size comes from the manifest's application meta-data
 * "design_width_in_dp" / "design_height_in_dp" when present.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;
    private onAdaptListener onAdaptListener;
    private boolean log;
    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp = -1;
    private int designHeightInDp = -1;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public boolean isLog() {
        return log;
    }

    /** The screen size in px the conversion divides, the set one or else the context's own. */
    int screenSize(Context context, boolean width) {
        int set = width ? screenWidth : screenHeight;
        if (set > 0) {
            return set;
        }
        int[] size = me.jessyan.autosize.utils.ScreenUtils.getScreenSize(context);
        return width ? size[0] : size[1];
    }

    /** The design width or height in dp from the manifest meta-data, 0 when it gives none. */
    int designSize(Context context, boolean width) {
        if (designWidthInDp < 0) {
            designWidthInDp = 0;
            designHeightInDp = 0;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) {
                    designWidthInDp = meta.getInt("design_width_in_dp", 0);
                    designHeightInDp = meta.getInt("design_height_in_dp", 0);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return width ? designWidthInDp : designHeightInDp;
    }
}
