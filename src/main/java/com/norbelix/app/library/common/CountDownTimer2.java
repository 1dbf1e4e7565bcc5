/*
 * Counts down on the main thread: start reports the full time at once, then each message sent one
 * interval later reports the previous value less one interval, until a value at or below zero is
 * reported as 0 and the chain stops. Example with 2500 ms and interval 1000: ticks of 2500, 1500,
 * 500, then 0. cancel sets a flag and removes every pending message, ending the chain.
 */
package com.norbelix.app.library.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程按固定间隔回调剩余时间的倒计时器
 */
public class CountDownTimer2 {

    private int interval;
    private long millisInFuture;
    private int tickWhat = 0;
    private boolean cancelled;
    private TickListener listener;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only messages carrying this timer's code are handled; any other message on the
            // handler is ignored.
            if (tickWhat == msg.what) {
                long next = (long) msg.obj;
                long delay = next - interval;
                dispatchTick(delay, interval);
            }
        }
    };

    public CountDownTimer2(long millisInFuture, TickListener listener) {
        this(millisInFuture, 888899776, listener);
    }

    public CountDownTimer2(long millisInFuture, int tickWhat, TickListener listener) {
        super();
        this.millisInFuture = millisInFuture;
        this.listener = listener;
        this.tickWhat = tickWhat;
    }

    private void dispatchTick(long delay, int interval) {
        if (cancelled) {
            return;
        }
        if (delay <= 0) {
            listener.onTick(this, 0);
            return;
        }
        listener.onTick(this, delay);
        Message message = handler.obtainMessage(tickWhat, Long.valueOf(delay));
        handler.sendMessageDelayed(message, interval);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        start(1000);
    }

    public void start(int interval) {
        cancelled = false;
        this.interval = interval;
        dispatchTick(millisInFuture, interval);
    }

    public static interface TickListener {

        void onTick(CountDownTimer2 cdt, long delay);
    }

}
