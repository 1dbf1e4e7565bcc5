/*
 * Watches one activity's decor view on every global layout and decides whether the soft keyboard
 * is shown by how much of the root view lies outside the visible window frame. It posts a
 * VisibilityEvent only when that decision differs from the flag shared on
 * ActivityLifecycleCallbacks, then updates the flag.
 */
package com.norbelix.app.library.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norbelix.app.library.event.VisibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *
 *
 * 界面布局Global改变监听
 *</pre>
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityLifecycleCallbacks callbacks;
    final Activity activity;
    final View decorView;

    private final Rect visibleFrame;
    private final int threshold;

    GlobalLayoutListener(ActivityLifecycleCallbacks callbacks, Activity activity, View decorView) {
        this.callbacks = callbacks;
        this.activity = activity;
        this.decorView = decorView;

        this.visibleFrame = new Rect();

        // 100 dp in pixels; at density 2.0 this is 200.
        this.threshold = Math.round(callbacks.monitor.dpToPx(activity, 100));
    }

    @Override
    public void onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        // Example: root height 1920 and visible frame height 1200 leave 720 hidden, above 200, so
        // the keyboard counts as shown.
        boolean keyboardVisible = decorView.getRootView().getHeight() - visibleFrame.height() > threshold;
        if (keyboardVisible == callbacks.keyboardVisible) {
            return;
        }

        callbacks.keyboardVisible = keyboardVisible;
        // 发布软键盘弹出事件
        VisibilityEvent event = new VisibilityEvent(keyboardVisible);
        EventBus.getDefault().post(event);
    }
}
