/*
 * Process-wide singleton whose register method installs the lifecycle callbacks that attach
 * keyboard listeners to activities created afterwards; it also supplies those listeners with the
 * decor view and a dp-to-pixel conversion.
 */
package com.norbelix.app.library.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

/**
 * <pre>
 *
 * 监听键盘是否已弹出，键盘弹出会触发VisibilityEvent事件，
 * 通过isVisible判断键盘是否弹出
 *</pre>
 */
public class SoftKeyboardMonitor {

    private static volatile SoftKeyboardMonitor instance;

    private SoftKeyboardMonitor() {
    }

    public static SoftKeyboardMonitor getInstance() {
        if (instance == null) {
            synchronized (SoftKeyboardMonitor.class){
                if (instance == null) {
                    instance = new SoftKeyboardMonitor();
                }
            }
        }
        return instance;
    }


    /**
     * 注册全局Activity生命周期回调
     *
     */
    public void register(Application application) {
        // Each call adds another callback set with its own flag, so registering twice posts each
        // keyboard change twice.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks(this));
    }

    final int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // is 28.0, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    final View getDecorView2(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
