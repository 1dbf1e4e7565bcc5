package com.norbelix.app.library.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 页面手势：识别快速滑动的方向并回调结果码。
 * 1 = 向右滑（返回），2 = 向上滑，3 = 向下滑，4 = 向左滑。
 * 滑动距离至少 MIN_DISTANCE_DP，速度至少 MIN_VELOCITY 像素/秒，且沿主方向的距离大于另一方向。
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public static final int RESULT_RIGHT = 1;
    public static final int RESULT_UP = 2;
    public static final int RESULT_DOWN = 3;
    public static final int RESULT_LEFT = 4;

    private static final int MIN_DISTANCE_DP = 80;
    private static final int MIN_VELOCITY = 200;

    private final int minDistance;
    private final ResultListener listener;

    public GestureListener(Context context, ResultListener listener) {
        this.minDistance = (int) (MIN_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || listener == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        int result = 0;
        if (Math.abs(dx) > Math.abs(dy)) {
            if (Math.abs(dx) >= minDistance && Math.abs(velocityX) >= MIN_VELOCITY) {
                result = dx > 0 ? RESULT_RIGHT : RESULT_LEFT;
            }
        } else if (Math.abs(dy) >= minDistance && Math.abs(velocityY) >= MIN_VELOCITY) {
            result = dy < 0 ? RESULT_UP : RESULT_DOWN;
        }
        if (result == 0) {
            return false;
        }
        listener.onResult(result);
        listener.onGestureResult(result);
        // Only the back gesture consumes the event; other directions still reach the views.
        return result == RESULT_RIGHT;
    }

    /**
     * 两个回调收到同一个结果码，按需实现其一
     */
    public interface ResultListener {
        default void onResult(int result) {
        }

        default void onGestureResult(int result) {
        }
    }
}
