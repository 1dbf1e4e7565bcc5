/*
 * Item-child click listener for BaseQuickAdapter that forwards a click only if more than 500 ms
 * have passed since the last forwarded one.
 */
package com.norbelix.app.library.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ThrottledItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public static final long TIME_INTERVAL = 500L;
    /**
     * One timestamp per listener instance, shared by every row and child view, so a click on a
     * different row within 500 ms is dropped too.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentClickTime = System.currentTimeMillis();
        // The time is stored after the callback returns, so if the callback throws, the next click
        // is not throttled.
        if (currentClickTime - lastClickTime > TIME_INTERVAL) {
            onThrottledItemChildClick(adapter, view, position);
            //重置时间
            lastClickTime = currentClickTime;
        }
    }

    /**
     * 一定时间内的防抖动
     */
    protected abstract void onThrottledItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
