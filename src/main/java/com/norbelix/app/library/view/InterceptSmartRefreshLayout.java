package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout that keeps touches away from its content while a refresh or load-more it
 * started is running (setSmartRefreshing(true) until the request ends), so a list being reloaded
 * can't be tapped or scrolled.
 */
public class InterceptSmartRefreshLayout extends SmartRefreshLayout {

    private boolean smartRefreshing;

    public InterceptSmartRefreshLayout(Context context) {
        super(context);
    }

    public InterceptSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSmartRefreshing(boolean smartRefreshing) {
        this.smartRefreshing = smartRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return smartRefreshing || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return smartRefreshing || super.onTouchEvent(ev);
    }
}
