/*
 * Reports whether this call came within 500 ms of the previous one, storing each call's time in
 * shared static state under a class-wide lock.
 */
package com.norbelix.app.library.util;

import android.util.LruCache;

public class ClickThrottle {
    private static LruCache<Integer, Long> recentClicks = new LruCache<>(5);

    private static long lastClickTime; // 上次点击的时间

    public synchronized static boolean isFastClick() {
        long current = System.currentTimeMillis();
        long timeD = current - lastClickTime;
        // The first call compares against zero, so it returns false.
        boolean fastClick = timeD <= 500;
        lastClickTime = current;
        return fastClick;
    }
}
