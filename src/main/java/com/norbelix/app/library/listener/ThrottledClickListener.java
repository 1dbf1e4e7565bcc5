/*
 * Click listener that drops clicks arriving within 500 ms of the last accepted one and passes the
 * rest to onThrottledClick.
 */
package com.norbelix.app.library.listener;

import android.view.View;

/**
 * 防抖动点击事件
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static final long TIME_INTERVAL = 500L;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater, so a click exactly 500 ms later is dropped.
        // Wall-clock time is used, so moving the clock back blocks clicks until it passes the
        // stored time.
        if (currentTime - lastClickTime > TIME_INTERVAL) {
            onThrottledClick(v);
            lastClickTime = currentTime;
        }
    }

    protected abstract void onThrottledClick(View view);

}
