package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The CustomViewPager under the name most screens use: it doesn't follow swipes (pages change from
 * code and tabs) until setNoScroll(false).
 */
public class NoScrollViewPager extends CustomViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        setPagingEnabled(!noScroll);
    }
}
