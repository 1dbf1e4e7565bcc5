/*
 * Hooks into the lifecycle of each activity created after registration, attaching a
 * keyboard-detecting layout listener to the window's decor view on creation and detaching it on
 * destruction. Each listener is stored in a map under a per-instance key, so the destroy callback
 * can find the exact listener to remove. The keyboardVisible flag is shared state: every
 * GlobalLayoutListener built here reads and writes it, and destroy checks it to post a hidden
 * VisibilityEvent when an activity goes away while the keyboard counts as shown.
 */
package com.norbelix.app.library.common;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norbelix.app.library.event.VisibilityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *
 *
 * 活动生命周期回调（已初始化监听，以及销毁时移除监听）
 *</pre>
 */
class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Supplies the decor view and the dp-to-pixel conversion the listeners use.
     */
    final SoftKeyboardMonitor monitor;
     boolean keyboardVisible;
    /** 用于记录添加到decorView上的监听事件，避免全局发生泄露 */
    private Map<String, ViewTreeObserver.OnGlobalLayoutListener> layoutListeners;

    ActivityLifecycleCallbacks(SoftKeyboardMonitor monitor) {
        this.monitor = monitor;
        this.keyboardVisible = false;
        this.layoutListeners = new HashMap<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An exception here is printed and swallowed, so it does not escape into the activity's
        // creation.
        try {
            View decorView = monitor.getDecorView2(activity);
            if (decorView == null) {
                return;
            }

            GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this, activity, decorView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            // Entries are keyed per Activity instance, so live instances of the same class
            // each keep their own entry.
            layoutListeners.put(keyOf(activity), globalLayoutListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = layoutListeners.get(keyOf(activity));
            // Activities that registered no listener, because the decor view was null or an
            // exception occurred, have nothing to remove.
            if (globalLayoutListener == null) {
                return;
            }
            // 如果键盘打开状态，销毁当前activity。关闭键盘事件
            if (keyboardVisible) {
                EventBus.getDefault().post(new VisibilityEvent(!keyboardVisible));
            }
            View decorView = monitor.getDecorView2(activity);
            // removeOnGlobalLayoutListener exists from API 16; older releases only offer the
            // removeGlobalOnLayoutListener name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }

            layoutListeners.remove(keyOf(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: an instance of com.example.MainActivity with identity hash 0x1b6d3586 gives the key
     * "com.example.MainActivity@1b6d3586".
     */
    private static String keyOf(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
