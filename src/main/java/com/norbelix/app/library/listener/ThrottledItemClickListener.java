/*
 * Item click listener for BaseQuickAdapter that lets through only clicks more than 500 ms after
 * the previous accepted click.
 */
package com.norbelix.app.library.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ThrottledItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public static final long TIME_INTERVAL = 500L;

    /**
     * Starts at 0, so the first click passes. A single value covers all positions in the adapter.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentClickTime = System.currentTimeMillis();

        // A click exactly 500 ms after the last accepted one is still dropped. Dropped clicks do
        // not move the timestamp.
        if (currentClickTime - lastClickTime > TIME_INTERVAL) {
            onThrottledItemClick(adapter, view, position);
            lastClickTime = currentClickTime;
        }
    }

    /**
     * 一定时间内的防抖动
     */
    protected abstract void onThrottledItemClick(BaseQuickAdapter adapter, View view, int position);
}
