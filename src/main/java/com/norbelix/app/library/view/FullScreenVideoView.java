/*
 * VideoView that always sizes itself to the default display's width and height.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * 全屏视频
 */
public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 使用屏幕的宽高作为测量尺寸，全屏显示
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both measure specs, so parent limits and the video's aspect ratio do not affect
        // its size. A display reporting 1080 by 2340 makes the view 1080 by 2340 wherever it sits.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        setMeasuredDimension(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
    }
}
