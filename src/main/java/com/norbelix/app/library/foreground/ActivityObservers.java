package com.norbelix.app.library.foreground;

import com.norbelix.app.library.monitor.CallbackRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台状态观察者的登记处（CallbackRegistry.register 转到这里），同一个观察者只登记一次。
 */
public final class ActivityObservers {

    private static final CopyOnWriteArrayList<CallbackRegistry.StateListener> observers = new CopyOnWriteArrayList<>();

    public static void addObserver(CallbackRegistry.StateListener listener) {
        if (listener != null) {
            observers.addIfAbsent(listener);
        }
    }

    /** Tells each observer that the app came to the foreground (true) or left it (false). */
    public static void notifyStateChanged(boolean isForeground) {
        for (CallbackRegistry.StateListener listener : observers) {
            listener.onStateChanged(isForeground);
        }
    }
}
