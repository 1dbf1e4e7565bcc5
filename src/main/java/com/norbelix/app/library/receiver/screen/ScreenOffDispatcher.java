/*
 * Keeps a static list of weakly held ScreenOnListener objects. When dispatch is called, it first
 * drops entries whose listener has been collected. It then calls onScreenOn on each remaining
 * listener, passing the intent through unchanged. Both steps run while holding the list's monitor.
 */
package com.norbelix.app.library.receiver.screen;

import android.content.Intent;

import com.norbelix.app.library.monitor.ScreenState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Description : 屏幕关闭的分发器
 */
public final class ScreenOffDispatcher {

    private static final ArrayList<WeakReference<ScreenState.ScreenOnListener>> listeners = new ArrayList<>();

    /**
     * 进行分发操作
     * @param intent
     */
    final static void dispatch(Intent intent) {
        synchronized (listeners) {
            pruneListeners();
            for (final WeakReference<ScreenState.ScreenOnListener> listener : listeners) {
                final ScreenState.ScreenOnListener l = listener.get();
                if (null != l) {
                    l.onScreenOn(intent);
                }
            }
        }
    }

    private final static void pruneListeners() {
        // Walks backwards so that removing index i does not shift the entries still waiting to be
        // checked.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (null == listeners.get(i).get()) {
                listeners.remove(i);
            }
        }
    }
}
