/*
 * ViewPager whose swipe paging is off by default and can be switched on with setPagingEnabled.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以控制的Viewpager
 */
public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = false;//默认禁止viewpager滑动

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, both handlers return false without calling super, so touches reach the
        // child pages and swiping never moves the pager.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean b) {
        pagingEnabled = b;
    }
}
