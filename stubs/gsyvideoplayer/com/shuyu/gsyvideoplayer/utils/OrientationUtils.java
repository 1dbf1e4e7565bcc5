// Stand-in for GSYVideoPlayer, written for this app from its calls. It turns the activity between
// portrait and landscape on request; it listens to no sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean enable = true;
    private boolean onlyRotateLand;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Turns landscape when portrait and back; landscape only, once there, if only-rotate-land is set. */
    public void resolveByClick() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (onlyRotateLand) return;
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Back to portrait if the helper had turned landscape. */
    public int backToProtVideo() {
        if (screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    private void setScreenType(int type) {
        screenType = type;
        if (activity != null) activity.setRequestedOrientation(type);
    }

    /** The orientation last requested: ActivityInfo's SCREEN_ORIENTATION_LANDSCAPE (0) or _PORTRAIT (1). */
    public int getScreenType() {
        return screenType;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        this.onlyRotateLand = onlyRotateLand;
    }

    public void releaseListener() {
        enable = false;
    }
}
