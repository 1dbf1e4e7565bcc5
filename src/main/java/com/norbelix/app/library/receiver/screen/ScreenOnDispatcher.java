/*
 * Holds ScreenOffListener objects through weak references in a static list. register adds a
 * listener once, and dispatch hands an intent to each listener still alive by calling onScreenOff.
 * Weak references let a registered object, such as a service, be collected without unregistering.
 * Cleared entries are pruned at the start of both calls, while holding the list's lock.
 */
package com.norbelix.app.library.receiver.screen;

import android.content.Intent;

import com.norbelix.app.library.monitor.ScreenState;
import com.norbelix.app.library.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Description : 屏幕开启分发器
 */

public final class ScreenOnDispatcher {

    private static final ArrayList<WeakReference<ScreenState.ScreenOffListener>> listeners = new ArrayList<>();

    public static final void dispatch(Intent intent) {
        synchronized (listeners) {
            pruneListeners();
            for (final WeakReference<ScreenState.ScreenOffListener> listener : listeners) {
                final ScreenState.ScreenOffListener l = listener.get();
                if (null != l) {
                    l.onScreenOff(intent);
                }
            }
        }
    }

    public static final void register(ScreenState.ScreenOffListener listener) {
        synchronized (listeners) {
            pruneListeners();
            for (final WeakReference<ScreenState.ScreenOffListener> l : listeners) {
                // Compares by identity, so registering the same object a second time returns
                // without adding a duplicate entry.
                if (l.get() == listener) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(listener));
            LogUtils.error("register screen on : " + listener);
        }
    }

    private static final void pruneListeners() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (null == listeners.get(i).get()) {
                listeners.remove(i);
            }
        }
    }
}
