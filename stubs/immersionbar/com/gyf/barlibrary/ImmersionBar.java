/*
 * Stand-in for ImmersionBar (status and navigation bar styling), written for this app from its
 * calls. It keeps the settings the app chains and init() applies them to the activity's window
 * with the platform's own calls (bar colours, light status bar flag, fitsSystemWindows on the
 * content, adjustResize for the keyboard).
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ImmersionBar {

    private Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private float navigationBarAlpha;
    private Boolean statusBarDarkFont;
    private float statusBarAlpha;
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** How far the navigation bar colour is darkened towards black, 0 to 1. */
    public ImmersionBar navigationBarAlpha(float alpha) {
        navigationBarAlpha = alpha;
        return this;
    }

    /**
     * Dark status bar text; where the platform cannot draw it, the status bar colour is darkened
     * by statusAlpha instead so that white text stays readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        statusBarDarkFont = isDarkFont;
        statusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        boolean lightStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (statusBarColor != null) {
            int color = statusBarColor;
            if (Boolean.TRUE.equals(statusBarDarkFont) && !lightStatusBar) {
                color = ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha);
            }
            window.setStatusBarColor(color);
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(ColorUtils.blendARGB(navigationBarColor, Color.BLACK, navigationBarAlpha));
        }
        View decor = window.getDecorView();
        if (statusBarDarkFont != null && lightStatusBar) {
            int flags = decor.getSystemUiVisibility();
            flags = statusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        if (fitsSystemWindows != null) {
            ViewGroup content = decor.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void destroy() {
        activity = null;
    }
}
