/*
 * Collects the state and message listener interfaces, and passes each registered StateListener
 * straight to ActivityObservers.addObserver; MessageListener has no register method here.
 */
package com.norbelix.app.library.monitor;

import com.norbelix.app.library.foreground.ActivityObservers;

/**
 * 状态回调注册
 * @see com.norbelix.app.library.foreground.ActivityObservers
 */
public final class CallbackRegistry {

    public static final void register(StateListener listener) {
        ActivityObservers.addObserver(listener);
    }

    public static interface StateListener {
        public void onStateChanged(boolean isForeground);

        public void onReport(String p, String n, int m);
    }

    public static interface MessageListener {
        public void onMessage(String p, String n, int m);
    }
}
