/*
 * Holds a public screen-on flag and the screen listener interfaces, and passes ScreenOffListener
 * registrations on to ScreenOnDispatcher.
 */
package com.norbelix.app.library.monitor;

import android.content.Intent;

import com.norbelix.app.library.receiver.screen.ScreenOnDispatcher;

/**
 * 屏幕状态及监听注册
 * @see com.norbelix.app.library.receiver.screen.ScreenOnDispatcher
 */
public final class ScreenState {

    public static boolean sIsScreenOn = false;

    /**
     * Only screen-off listeners can be registered here; ScreenOnListener has no register method in
     * this class.
     */
    public static final void register(ScreenOffListener listener) {
        ScreenOnDispatcher.register(listener);
    }

    public static interface ScreenOnListener {
        public void onScreenOn(Intent intent);
    }

    public static interface ScreenOffListener {
        public void onScreenOff(Intent intent);
    }
}
