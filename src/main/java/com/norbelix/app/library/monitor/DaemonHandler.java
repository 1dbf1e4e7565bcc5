/*
 * Posts work to two Handlers: postDelayed uses the one given to setHandler, which must be set
 * first, and postToThread uses a background HandlerThread created on first use.
 */
package com.norbelix.app.library.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class DaemonHandler {

    private static Handler handler;
    private static Handler threadHandler;
    private static Object lock = new Object();

    public static final void setHandler(Handler handler) {
        DaemonHandler.handler = handler;
    }

    private static final void ensureThread() {
        // The lock makes concurrent first calls start only one thread; getLooper waits until that
        // thread's looper is ready.
        synchronized (lock) {
            if(threadHandler == null) {
                HandlerThread theard = new HandlerThread("daemon-handler-thread");
                theard.start();
                Looper looper = theard.getLooper();
                threadHandler = new Handler(looper);
            }
        }
    }
    public static final boolean postToThread(Runnable r) {
        ensureThread();
        return threadHandler.post(r);
    }

    public static final boolean postDelayed(Runnable r, long delay) {
        return handler.postDelayed(r, delay);
    }
}
